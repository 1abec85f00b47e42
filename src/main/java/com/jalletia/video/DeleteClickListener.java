/*
 * Deletes the download of the tapped row, shows a toast, and refreshes the owning list.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.util.ToastUtil;
import com.youku.download.DownInfo;

class DeleteClickListener implements View.OnClickListener
{
	final YKVideoCachedActivity.YKVideoCachedView owner;

	DeleteClickListener(YKVideoCachedActivity.YKVideoCachedView cachedView)
	{
		owner = cachedView;
	}

	@Override
	public void onClick(View v)
	{
		// getItemView tags the delete button with its holder, and loadItems stores the DownInfo as
		// each row's payload.
		YKVideoCachedActivity.CachedItemHolder holder = (YKVideoCachedActivity.CachedItemHolder) v.getTag();
		DownInfo info = (DownInfo) holder.getItem().payload;
		DownloadRepository.getInstance().deleteDownload(info.getVid());
		ToastUtil.show(this.owner.getContext(), "下载已删除");
		owner.refresh();
	}
}
