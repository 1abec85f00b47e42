// Stand-in for the Youku player SDK's API entry: a quality change goes to the manager's player,
// which keeps it; a video played from its downloaded file has only the quality it holds.
package com.youku.player;

import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;

public class ApiManager {
	private static final ApiManager INSTANCE = new ApiManager();

	public static ApiManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return 1 when the player took the quality, 0 when the quality isn't there
	 */
	public int changeVideoQuality(VideoQuality quality, YoukuBasePlayerManager manager) {
		YoukuPlayer player = manager.getPlayer();
		if (player.local && quality != player.quality)
			return 0;
		player.quality = quality;
		return 1;
	}
}
