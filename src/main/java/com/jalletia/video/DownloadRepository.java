/*
 * Process-wide singleton in front of the player library's download delegate; each method forwards
 * one call to it and returns its result unchanged. The delegate is fetched once, when the instance
 * is built on the first getInstance call through the nested holder class, which gives lazy,
 * thread-safe creation by class initialisation. Callers share this one instance, so the listener
 * set here is whichever caller set it last.
 */
package com.jalletia.video;

import com.youku.download.DownInfo;
import com.youku.download.DownLoaderListener;
import com.youku.download.IDownLoadDelegate;
import com.youku.player.VideoDefinition;
import com.youku.player.util.PlayerUiUtile;

import java.util.List;

public class DownloadRepository
{
	private IDownLoadDelegate delegate;

	public static final DownloadRepository getInstance()
	{
		return SingletonHolder.INSTANCE;
	}

	private DownloadRepository()
	{
		// The delegate is captured once; later changes in PlayerUiUtile do not reach this
		// instance.
		delegate = PlayerUiUtile.getDownLoadDelegate();
	}

	public boolean addDownload(String vid, String title, int pid, String englishName, VideoDefinition definition)
	{
		return delegate.addNewDownLoad(vid, title, pid, englishName, definition);
	}
	/**
	 * Passes an empty string as the title.
	 */
	public boolean addDownloadWithTitle(String vid, int pid, String englishName, VideoDefinition definition)
	{
		return delegate.addNewDownLoad(vid, "", pid, englishName, definition);
	}
	public boolean deleteDownload(String vid)
	{
		return delegate.deleteDownLoad(vid);
	}
	public DownInfo getDownInfo(String vid)
	{
		return delegate.getDownInfoByVid(vid);
	}
	public List<DownInfo> getDownInfos()
	{
		return delegate.getDownInfos();
	}

	public String getSavePath()
	{
		return delegate.getSaveAbsolutePath();
	}

	public boolean retryDownload(String vid)
	{
		return delegate.retryDownLoad(vid);
	}
	public void setListener(DownLoaderListener listener)
	{
		delegate.setDownLoaderListener(listener);
	}
	public void setSavePath(String absolutePath)
	{
		delegate.setSaveAbsolutePath(absolutePath);
	}
	public void setStartWhenPrepared(boolean prepared)
	{
		delegate.setStartWhenPrepared(prepared);
	}

	public boolean startDownload(String vid)
	{
		return delegate.startDownLoad(vid);
	}
	public boolean stopDownload(String vid)
	{
		return delegate.stopDownLoad(vid);
	}

	/**
	 * Loaded only when getInstance first reads INSTANCE, so the delegate is not fetched until
	 * then.
	 */
	private static class SingletonHolder
	{
		public static final DownloadRepository INSTANCE = new DownloadRepository();
	}

}
