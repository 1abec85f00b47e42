// Stand-in for the Youku player SDK's API entry: a quality change goes to the manager's player,
// which keeps it; every quality is there.
package com.youku.player;

import com.youku.player.base.YoukuBasePlayerManager;

public class ApiManager {
	private static final ApiManager INSTANCE = new ApiManager();

	public static ApiManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return 1 when the player took the quality, 0 when the quality isn't there
	 */
	public int changeVideoQuality(VideoQuality quality, YoukuBasePlayerManager manager) {
		manager.getPlayer().quality = quality;
		return 1;
	}
}
