/*
 * Shows the community comment list for one sub-topic and lets the user add to it. onCreate reads
 * the SanJiData passed down from the tab page. It builds a list key from the subject database
 * name, title and subtitle, and has the loader fill a list view under that key. The add button
 * opens the create page. A RESULT_OK return carries the new ZhiShiShareData, which is wrapped with
 * the logged-in user's gender and added to the loader. Notes are stored in JSON under the keys
 * title and neiRong.
 */
package com.jalletia.zsddq.zhishi_share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.zi_liao.SanJiXingBenDiActivity;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiShiShareActivity extends MyPageTabSubActiity {

	CommunitySDK communitySdk;
	UMCmtListLoadder listLoader;
	/**
	 * Subtitle of the passed SanJiData, handed to the create page's bundle when the add button is
	 * clicked.
	 */
	String subCategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		communitySdk = CommunityFactory.getCommSDK(this);

		Bundle bundle = getIntent().getExtras();
		SanJiXingBenDiActivity.SanJiData sanJiData = (SanJiXingBenDiActivity.SanJiData) bundle
				.getSerializable(AppUtils.getString(R.string.activity_data));
		subCategory = sanJiData.subtitle;
		String dbName = ApkUtil.getSubjectDbName();
		// Example: database name d, title A and subtitle B give the key "d_A_B1".
		String key = String.format("%s_%s_%s1", dbName, sanJiData.title, sanJiData.subtitle);

		UMCmtListView listView;
		listLoader = new UMCmtListLoadder(this);
		setContentView(listLoader);
		listView = new ZhiShiShareListView(this, this);
		listView.setAddClickListener(new ZhiShiShareCreateClickListener(this));
		listLoader.load(listView, key, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK returns carry data; any other result leaves the list unchanged.
		if (resultCode == Activity.RESULT_OK) {
			ZhiShiShareData shareData = (ZhiShiShareData) data
					.getSerializableExtra(AppUtils.getString(R.string.activity_data));
			int gender = communitySdk.getConfig().loginedUser.gender;
			UMCmtListLoadder.CmtItem newItem = new UMCmtListLoadder.CmtItem(shareData, gender);
			listLoader.addItem(newItem);
		}
	}

	public static class ZhiShiShareData extends UMCmtListLoadder.CmtData implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title;
		public String content;

		@Override
		public void parseJson(JSONObject json) {
			// A missing key throws JSONException, which is only logged. If title was read before
			// the failure it keeps its new value, and content stays as it was.
			try {
				title = json.getString("title");
				content = json.getString("neiRong");
			} catch (JSONException e) {
				AppUtils.logError("ZhiShiShareData parseJsonObject", e);
			}
		}

		@Override
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
				json.put("title", title);
				json.put("neiRong", content);
			} catch (JSONException e) {
				AppUtils.logError("ZhiShiShareData toJsonObject", e);
			}
			return json;
		}
	}
}
