// Stand-in for the Youku player SDK's download manager: a created download joins the download
// service's list (PlayerUiUtile), named after the given name.
package com.youku.service.download;

import com.youku.player.VideoDefinition;
import com.youku.player.util.PlayerUiUtile;

public class DownloadManager {
	private static final DownloadManager INSTANCE = new DownloadManager();

	public static DownloadManager getInstance() {
		return INSTANCE;
	}

	/**
	 * The stand-in doesn't tell mobile data from other networks.
	 */
	public void setCanUse3GDownload(boolean canUse) {
	}

	public void createDownload(String videoId, String videoName, OnCreateDownloadListener listener) {
		listener.onfinish(PlayerUiUtile.getDownLoadDelegate().addNewDownLoad(videoId, videoName, 0, "", VideoDefinition.VIDEO_STANDARD));
	}
}
