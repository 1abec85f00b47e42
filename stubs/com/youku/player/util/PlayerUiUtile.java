// Stand-in for the Youku player SDK's UI helper: its download service keeps the list of
// downloads in memory. A started download fetches, on a thread of its own, its video's play
// address (an m3u8) and the pieces it names from the web stand-in into its folder under the save
// path; its state changes and the listener's events come on the main thread. A task without a
// title takes its video page's h1, and its length is the sum of the play list's #EXTINF
// durations. Deleting a download removes its folder.
package com.youku.player.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.youku.download.DownInfo;
import com.youku.download.DownLoaderListener;
import com.youku.download.IDownLoadDelegate;
import com.youku.player.VideoDefinition;

import org.jsoup.Jsoup;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class PlayerUiUtile {
	private static final Downloads DOWNLOADS = new Downloads();

	public static IDownLoadDelegate getDownLoadDelegate() {
		return DOWNLOADS;
	}

	static class Downloads implements IDownLoadDelegate {
		static final String PAGE_URL = "http://v.youku.com/v_show/id_%s.html";
		static final String PLAY_URL = "http://v.youku.com/player/getM3U8/vid/%s/type/mp4/v.m3u8";
		final List<DownInfo> infos = new ArrayList<DownInfo>();
		DownLoaderListener listener = new DownLoaderListener();
		String savePath = new File(Environment.getExternalStorageDirectory(), "youku/offlinedata").getPath();
		boolean startWhenPrepared = true;

		public boolean addNewDownLoad(String vid, String title, int pid, String englishName, VideoDefinition definition) {
			if (getDownInfoByVid(vid) != null)
				return false;
			infos.add(new DownInfo(title, vid, savePath + "/" + vid));
			if (startWhenPrepared)
				startDownLoad(vid);
			return true;
		}

		public boolean deleteDownLoad(String vid) {
			DownInfo info = getDownInfoByVid(vid);
			if (info == null)
				return false;
			infos.remove(info);
			// A running download stops before its next piece.
			info.state = DownInfo.STOPPING;
			File folder = new File(info.getFileAbsPath());
			File[] files = folder.listFiles();
			for (int i = 0; files != null && i < files.length; i++)
				files[i].delete();
			folder.delete();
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
			final DownInfo info = getDownInfoByVid(vid);
			if (info == null || info.state != DownInfo.STOPPED)
				return false;
			info.state = DownInfo.STARTING;
			new Thread(() -> fetch(info)).start();
			return true;
		}

		/**
		 * The download stops before its next piece.
		 */
		public boolean stopDownLoad(String vid) {
			DownInfo info = getDownInfoByVid(vid);
			if (info == null || info.state != DownInfo.STARTING && info.state != DownInfo.LOADING)
				return false;
			info.state = DownInfo.STOPPING;
			return true;
		}

		/**
		 * Runs on the download's thread; each piece fetched counts for an equal share of the
		 * progress, and the m3u8 is written last.
		 */
		void fetch(DownInfo info) {
			String vid = info.getVid();
			report(info, () -> {
				if (info.state == DownInfo.STARTING)
					info.state = DownInfo.LOADING;
				listener.onStart(vid);
			});
			try {
				if (info.getName().length() == 0) {
					String title = Jsoup.parse(new URL(String.format(PAGE_URL, vid)), 10000).select("h1").text();
					report(info, () -> info.name = title);
				}
				URL play = new URL(String.format(PLAY_URL, vid));
				byte[] m3u8;
				try (InputStream in = play.openStream()) {
					m3u8 = in.readAllBytes();
				}
				List<String> pieces = new ArrayList<String>();
				double seconds = 0;
				for (String line : new String(m3u8, StandardCharsets.UTF_8).split("\\r?\\n"))
					if (line.startsWith("#EXTINF:"))
						seconds += Double.parseDouble(line.substring(8).split(",")[0]);
					else if (line.length() > 0 && !line.startsWith("#"))
						pieces.add(line);
				int totalSec = (int) Math.round(seconds);
				report(info, () -> info.totalSec = totalSec);
				File folder = new File(info.getFileAbsPath());
				folder.mkdirs();
				long begun = System.currentTimeMillis();
				long bytes = 0;
				for (int i = 0; i < pieces.size(); i++) {
					if (info.state == DownInfo.STOPPING) {
						report(info, () -> {
							info.state = DownInfo.STOPPED;
							listener.onCancelled(vid);
						});
						return;
					}
					URL piece = new URL(play, pieces.get(i));
					try (InputStream in = piece.openStream()) {
						bytes += Files.copy(in, new File(folder, new File(piece.getPath()).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
					long fetched = bytes;
					double progress = (i + 1.0) / pieces.size();
					double speed = fetched / 1.024 / Math.max(1, System.currentTimeMillis() - begun);
					report(info, () -> {
						info.totalByte = fetched;
						info.progress = progress;
						info.speed = speed;
						listener.onProgress(vid, progress, speed);
					});
				}
				Files.write(new File(info.getM3u8Path()).toPath(), m3u8);
				report(info, () -> {
					info.state = DownInfo.DONE;
					listener.onFinshed(vid);
				});
			} catch (IOException e) {
				report(info, () -> {
					info.state = DownInfo.STOPPED;
					listener.onError(vid, 0, e);
				});
			}
		}

		/**
		 * On the main thread, while the task is still listed.
		 */
		void report(DownInfo info, Runnable event) {
			new Handler(Looper.getMainLooper()).post(() -> {
				if (infos.contains(info))
					event.run();
			});
		}
	}
}
