// Stand-in for the Youku player SDK's download task: its state and what has been fetched of it,
// both set by the download service (PlayerUiUtile) on the main thread.
package com.youku.download;

public class DownInfo {
	public static final int STOPPED = 0, STARTING = 1, LOADING = 2, STOPPING = 3, DONE = 4;

	final String vid;
	final String path;
	public String name;
	public volatile int state = STOPPED;
	public long totalByte;
	public int totalSec;
	public double progress;
	public double speed;

	public DownInfo(String name, String vid, String path) {
		this.name = name;
		this.vid = vid;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public String getVid() {
		return vid;
	}

	public boolean isDone() {
		return state == DONE;
	}

	public boolean isIsstop() {
		return state == STOPPED || state == STOPPING;
	}

	/**
	 * A start or stop was asked for and the download hasn't taken it up yet.
	 */
	public boolean isOperating() {
		return state == STARTING || state == STOPPING;
	}

	public String getFileAbsPath() {
		return path;
	}

	public String getM3u8Path() {
		return path + "/youku.m3u8";
	}

	/**
	 * The bytes fetched beside the m3u8.
	 */
	public long getTotalByte() {
		return totalByte;
	}

	/**
	 * K a second.
	 */
	public double getSpeed() {
		return speed;
	}

	public double getProgress() {
		return progress;
	}

	/**
	 * The length of the play list, once it has been read.
	 */
	public int getTotalSec() {
		return totalSec;
	}
}
