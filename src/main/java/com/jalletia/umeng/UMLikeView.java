/*
 * Shows a like icon and count for one community tag and toggles the signed-in user's like on tap.
 * LikeButtonConfig.bind sets the tag and does the first refresh; a tap must not come before that,
 * since refresh and the post calls use the tag. After each toggle, refresh reads the like list
 * again, so the icon and count follow the fetched state rather than a local counter.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.gzzsddq.R;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.List;

/**
 * A like button with its count, for the community item its config binds it to; a tap likes the
 * item or takes the like back.
 */
public class UMLikeView extends MyLinearLayout implements View.OnClickListener {
	public enum ImageType {
		IMAGE_HEART
	}

	/**
	 * Hearts are the only icons there are.
	 */
	public static class LikeButtonConfig {
		public LikeButtonConfig(ImageType type) {
		}

		public void bind(UMLikeView view, String tag) {
			view.tag = tag;
			view.refresh();
		}
	}

	final CommunitySDK sdk;
	final ImageView iconView;
	final TextView countView;
	String tag;
	boolean liked;

	public UMLikeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		sdk = CommunityFactory.getCommSDK(context);
		setGravity(Gravity.CENTER_VERTICAL);
		iconView = new ImageView(context);
		addView(iconView);
		countView = new TextView(context);
		addView(countView);
		setOnClickListener(this);
	}

	/**
	 * Mode 0 shows the count beside the icon; the others show the icon alone.
	 */
	public void setTextMode(int mode) {
		AppUtils.setHidden(countView, mode != 0);
	}

	public void setIconSize(int width, int height) {
		AppUtils.setSize(iconView, width, height);
	}

	void refresh() {
		List<CommUser> users = sdk.fetchLikes(tag);
		// liked decides what the next tap does: true posts an unlike, false posts a like.
		liked = users.contains(sdk.getConfig().loginedUser);
		iconView.setImageResource(liked ? R.drawable.like : R.drawable.unlike);
		// The count is the size of the fetched list, so three users who liked it show "3".
		countView.setText(String.valueOf(users.size()));
	}

	@Override
	public void onClick(View v) {
		if (liked)
			sdk.postUnLike(tag);
		else
			sdk.postLike(tag);
		refresh();
	}
}
