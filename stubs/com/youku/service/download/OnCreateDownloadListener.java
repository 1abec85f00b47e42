// Stand-in for the Youku player SDK's answer to a created download.
package com.youku.service.download;

public interface OnCreateDownloadListener {
	void onfinish(boolean isNeedRefresh);
}
