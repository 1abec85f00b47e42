/*
 * Connects a Youku player's start-up to YKVideoPlayerActivity, which gets the ready player and
 * then starts playback.
 */
package com.jalletia.video;

import android.app.Activity;

import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;

/**
 * The page's player manager: once the player is ready, the page keeps it and plays its video.
 */
class YKPlayerManager extends YoukuBasePlayerManager {
	final YKVideoPlayerActivity page;

	YKPlayerManager(Activity activity, YKVideoPlayerActivity page) {
		super(activity);
		this.page = page;
	}

	@Override
	public void onInitializationSuccess(YoukuPlayer player) {
		// The player is stored before playCurrentVideo is called, so it is already in place when
		// that call runs.
		page.player = player;
		page.playCurrentVideo();
	}
}
