/*
 * Tells the user by toast that the download task was added once the download service has created
 * it, whatever isNeedRefresh says.
 */
package com.jalletia.video;

import com.jalletia.util.ToastUtil;
import com.youku.service.download.OnCreateDownloadListener;

class DownloadCreateListener implements OnCreateDownloadListener {
	final YKVideoPlayerActivity activity;

	DownloadCreateListener(YKVideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onfinish(boolean isNeedRefresh) {
		ToastUtil.show(activity, "下载任务已添加");
	}
}
