// Stand-in for the Youku player SDK's download task. The stand-in fetches nothing, so a task stays
// at 0%: running or stopped.
package com.youku.download;

public class DownInfo {
	final String name;
	final String vid;
	final String path;
	boolean stopped;

	public DownInfo(String name, String vid, String path, boolean stopped) {
		this.name = name;
		this.vid = vid;
		this.path = path;
		this.stopped = stopped;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	public String getName() {
		return name;
	}

	public String getVid() {
		return vid;
	}

	public boolean isDone() {
		return false;
	}

	public boolean isIsstop() {
		return stopped;
	}

	public boolean isOperating() {
		return false;
	}

	public String getFileAbsPath() {
		return path;
	}

	public String getM3u8Path() {
		return path + "/youku.m3u8";
	}

	public long getTotalByte() {
		return 0;
	}

	public double getSpeed() {
		return 0;
	}

	public double getProgress() {
		return 0;
	}

	public int getTotalSec() {
		return 0;
	}
}
