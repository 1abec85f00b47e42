// Stand-in for the Youku player SDK's player manager: it follows the page's life and hands the
// player to onInitializationSuccess once the player view is set up with it.
package com.youku.player.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;

public abstract class YoukuBasePlayerManager {
	YoukuPlayer player;

	/**
	 * The stand-in needs nothing of the page.
	 */
	public YoukuBasePlayerManager(Activity activity) {
	}

	public abstract void onInitializationSuccess(YoukuPlayer player);

	public YoukuPlayer getPlayer() {
		return player;
	}

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onLowMemory() {
	}

	public void onBackPressed() {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * The page handles every key itself.
	 */
	public boolean shouldCallSuperKeyDown() {
		return true;
	}

	public boolean onSearchRequested() {
		return false;
	}
}
