/*
 * Forwards each download callback to the base listener, then refreshes the owning cached-video
 * list so rows show current progress and state. Error and finish callbacks also show a 4-second
 * toast naming the video, whose name is looked up in DownloadRepository by vid. YKVideoCachedView
 * installs this listener in its constructor.
 */
package com.jalletia.video;

import com.jalletia.util.ToastUtil;
import com.youku.download.DownInfo;
import com.youku.download.DownLoaderListener;

class CachedDownloadListener extends DownLoaderListener
{
	final YKVideoCachedActivity.YKVideoCachedView owner;

	CachedDownloadListener(YKVideoCachedActivity.YKVideoCachedView cachedView)
	{
		owner = cachedView;
	}

	@Override
	public void onDelete(String vid)
	{
		super.onDelete(vid);
		this.owner.refresh();
	}

	@Override
	public void onTimeout(String vid)
	{
		super.onTimeout(vid);
		this.owner.refresh();
	}

	@Override
	public void onStart(String vid)
	{
		super.onStart(vid);
		this.owner.refresh();
	}

	@Override
	public void onError(String vid, int type, Exception error)
	{
		super.onError(vid, type, error);
		DownInfo item = DownloadRepository.getInstance().getDownInfo(vid);
		// The toast tells the user the download failed and to check network and storage before
		// retrying.
		ToastUtil.show(this.owner.getContext(), "视频[" + item.getName() + "]下载出错，请检查网络和存储空间，稍后重试", 4000);
		this.owner.refresh();
	}

	@Override
	public void onFinshed(String vid)
	{
		super.onFinshed(vid);
		// On finish the list refreshes before the toast, so the finished video's row is updated
		// first.
		this.owner.refresh();
		DownInfo item = DownloadRepository.getInstance().getDownInfo(vid);
		ToastUtil.show(this.owner.getContext(), "视频[" + item.getName() + "]下载完成", 4000);
	}

	@Override
	public void onProgress(String vid, double progress, double speed)
	{
		super.onProgress(vid, progress, speed);
		this.owner.refresh();
	}

	@Override
	public void onCancelled(String vid)
	{
		super.onCancelled(vid);
		this.owner.refresh();
	}
}
