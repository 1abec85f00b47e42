// Stand-in for the Youku player SDK's player: it plays nothing and keeps what it was asked to
// play.
package com.youku.player.base;

import com.youku.player.VideoQuality;

public class YoukuPlayer {
	public String vid;
	public boolean local;
	public VideoQuality quality = VideoQuality.STANDARD;

	public void playVideo(String vid) {
		this.vid = vid;
		local = false;
	}

	public void playLocalVideo(String vid) {
		this.vid = vid;
		local = true;
	}
}
