/*
 * Opens YKVideoPlayerActivity through VideoPlayHelper.playVideo, the way the program does, and
 * returns the screen that call started. PAGE is the video page address the tests share.
 */
package com.jalletia.video;

import com.jalletia.zsddq.Screens;

import org.robolectric.RuntimeEnvironment;

/**
 * Opens the player as the program does.
 */
public class VideoScreens {
	public static final String PAGE = "http://v.youku.com/v_show/id_XDL1.html";

	public static YKVideoPlayerActivity openPlayer(String title, String url, boolean offline) {
		VideoPlayHelper.playVideo(RuntimeEnvironment.getApplication(), title, url, offline);
		return (YKVideoPlayerActivity) Screens.startNext();
	}
}
