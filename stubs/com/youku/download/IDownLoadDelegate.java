// Stand-in for the Youku player SDK's download service interface.
package com.youku.download;

import com.youku.player.VideoDefinition;

import java.util.List;

public interface IDownLoadDelegate {
	boolean addNewDownLoad(String vid, String title, int pid, String englishName, VideoDefinition definition);

	boolean deleteDownLoad(String vid);

	DownInfo getDownInfoByVid(String vid);

	List<DownInfo> getDownInfos();

	String getSaveAbsolutePath();

	boolean retryDownLoad(String vid);

	void setDownLoaderListener(DownLoaderListener listener);

	void setSaveAbsolutePath(String path);

	void setStartWhenPrepared(boolean start);

	boolean startDownLoad(String vid);

	boolean stopDownLoad(String vid);
}
