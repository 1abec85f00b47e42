/*
 * Handles the download button of the quality option view. When downloads are turned off but the
 * shop is on, it opens the shop list instead; otherwise it adds a download task for the current
 * video at the chosen definition and reports the outcome with a toast.
 */
package com.jalletia.video;

import android.os.Bundle;
import android.view.View;

import com.jalletia.base.AppContext;
import com.jalletia.shop.TaoBaoBabyListActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

class DownloadClickListener implements View.OnClickListener
{
	final YKVideoPlayerActivity.VideoQualityOptionView owner;

	DownloadClickListener(YKVideoPlayerActivity.VideoQualityOptionView optionView)
	{
		owner = optionView;
	}

	@Override
	public void onClick(View v)
	{
		if (!YKVideoPlayerActivity.isDownloadEnabled() && AppContext.isShopEnabled())
		{
			// The shop page is opened with the show_device_id flag set to true in its bundle.
			Bundle data = TaoBaoBabyListActivity.createBundle("周边");
			data.putBoolean(AppUtils.getString(R.string.show_device_id), true);
			AppUtils.startActivity(owner.getContext(), TaoBaoBabyListActivity.class, data);
		}
		else
		{
			// Adds the player's vid with pid 10001, an empty englishName and the selected
			// definition; false is reported as a task that already exists.
			if (!DownloadRepository.getInstance().addDownloadWithTitle(owner.player.vid, 10001, "", owner.getDefinition()))
			{
				ToastUtil.show(v.getContext(), "添加失败，任务已存在");
			}
			else
			{
				ToastUtil.show(v.getContext(), "下载任务已添加");
			}
		}
	}
}
