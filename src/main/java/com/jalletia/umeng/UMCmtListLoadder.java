/*
 * Loads the comments stored under one key into a list of CmtItem and hands it to a UMCmtListView,
 * which this layout places below an optional header. It also posts new items back as comments.
 * Items travel as the JSON text of a CmtData, and each fetched item takes its gender from the
 * comment's creator. load must run before addItem, which needs the key and list view that load
 * sets.
 */
package com.jalletia.umeng;

import android.app.Activity;
import android.view.View;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.impl.CommunityFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The community comments kept under one key, shown in a UMCmtListView. A comment's text is its
 * item's content as JSON.
 */
public class UMCmtListLoadder extends MyLinearLayout {
	public abstract static class CmtData {
		public abstract void parseJson(JSONObject json);

		public abstract JSONObject toJson();
	}

	public static class CmtItem {
		final String text;
		public final int gender;

		public CmtItem(CmtData data, int gender) {
			// The data is turned into text once here; getContentJson parses it back and returns an
			// empty object when the text isn't valid JSON.
			this(data.toJson().toString(), gender);
		}

		CmtItem(String text, int gender) {
			this.text = text;
			this.gender = gender;
		}

		public JSONObject getContentJson() {
			try {
				return new JSONObject(text);
			} catch (JSONException e) {
				AppUtils.logError("CmtItem getContentJson", e);
				return new JSONObject();
			}
		}
	}

	private final CommunitySDK sdk;
	private final ArrayList<CmtItem> items = new ArrayList<CmtItem>();
	private UMCmtListView listView;
	private String key;

	public UMCmtListLoadder(Activity activity) {
		super(activity);
		sdk = CommunityFactory.getCommSDK(activity);
	}

	/**
	 * header, when given, sits above the list.
	 */
	public void load(UMCmtListView listView, String key, View header) {
		this.listView = listView;
		this.key = key;
		// Clearing first lets load run again on the same layout without stacking headers or list
		// views.
		removeAllViews();
		if (header != null)
			addView(header);
		AppUtils.bindLoader(this, listView);
		items.clear();
		// Each comment's creator is read for its gender, so every fetched comment must carry a
		// creator.
		for (Comment comment : sdk.fetchComments(key))
			items.add(new CmtItem(comment.text, comment.creator.gender));
		listView.setItems(items);
	}

	/**
	 * Posts the item as the signed-in user's comment under the key, and lists it last.
	 */
	public void addItem(CmtItem item) {
		Comment comment = new Comment();
		comment.text = item.text;
		comment.creator = sdk.getConfig().loginedUser;
		sdk.postComment(key, comment);
		// The same list object is passed again so the view sees the appended item; nothing is
		// fetched from the server.
		items.add(item);
		listView.setItems(items);
	}
}
