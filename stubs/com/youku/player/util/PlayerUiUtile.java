// Stand-in for the Youku player SDK's UI helper: its download service keeps the list of
// downloads in memory and fetches nothing. A task without a title is named by its vid.
package com.youku.player.util;

import android.os.Environment;

import com.youku.download.DownInfo;
import com.youku.download.DownLoaderListener;
import com.youku.download.IDownLoadDelegate;
import com.youku.player.VideoDefinition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlayerUiUtile {
	private static final Downloads DOWNLOADS = new Downloads();

	public static IDownLoadDelegate getDownLoadDelegate() {
		return DOWNLOADS;
	}

	static class Downloads implements IDownLoadDelegate {
		final List<DownInfo> infos = new ArrayList<DownInfo>();
		DownLoaderListener listener = new DownLoaderListener();
		String savePath = new File(Environment.getExternalStorageDirectory(), "youku/offlinedata").getPath();
		boolean startWhenPrepared = true;

		public boolean addNewDownLoad(String vid, String title, int pid, String englishName, VideoDefinition definition) {
			if (getDownInfoByVid(vid) != null)
				return false;
			DownInfo info = new DownInfo(title.length() > 0 ? title : vid, vid, savePath + "/" + vid, !startWhenPrepared);
			infos.add(info);
			if (startWhenPrepared)
				listener.onStart(vid);
			return true;
		}

		public boolean deleteDownLoad(String vid) {
			DownInfo info = getDownInfoByVid(vid);
			if (info == null)
				return false;
			infos.remove(info);
			listener.onDelete(vid);
			return true;
		}

		public DownInfo getDownInfoByVid(String vid) {
			for (DownInfo info : infos)
				if (info.getVid().equals(vid))
					return info;
			return null;
		}

		public List<DownInfo> getDownInfos() {
			return new ArrayList<DownInfo>(infos);
		}

		public String getSaveAbsolutePath() {
			return savePath;
		}

		public boolean retryDownLoad(String vid) {
			return startDownLoad(vid);
		}

		public void setDownLoaderListener(DownLoaderListener listener) {
			this.listener = listener;
		}

		public void setSaveAbsolutePath(String path) {
			savePath = path;
		}

		public void setStartWhenPrepared(boolean start) {
			startWhenPrepared = start;
		}

		public boolean startDownLoad(String vid) {
			DownInfo info = getDownInfoByVid(vid);
			if (info == null)
				return false;
			info.setStopped(false);
			listener.onStart(vid);
			return true;
		}

		public boolean stopDownLoad(String vid) {
			DownInfo info = getDownInfoByVid(vid);
			if (info == null)
				return false;
			info.setStopped(true);
			listener.onCancelled(vid);
			return true;
		}
	}
}
