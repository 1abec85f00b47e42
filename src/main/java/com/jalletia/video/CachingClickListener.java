/*
 * Opens the caching-management page; onClick uses only the clicked view's context, not the stored
 * owner.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.util.AppUtils;

class CachingClickListener implements View.OnClickListener
{
	final YKVideoPlayerActivity.VideoQualityOptionView owner;

	CachingClickListener(YKVideoPlayerActivity.VideoQualityOptionView optionView)
	{
		owner = optionView;
	}

	@Override
	public void onClick(View v)
	{
		AppUtils.startActivity(v.getContext(), YKVideoCachingActivity.class, null);
	}
}
