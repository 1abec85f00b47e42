package com.jalletia.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalletia.zsddq.Screens;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Waits for the video screens' loads and opens the player as the program does.
 */
public class VideoScreens {
	public static final String PAGE = "http://v.youku.com/v_show/id_XDL1.html";

	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static YKVideoPlayerActivity openPlayer(String title, String url, boolean offline) {
		VideoPlayHelper.playVideo(RuntimeEnvironment.getApplication(), title, url, offline);
		return (YKVideoPlayerActivity) Screens.startNext();
	}
}
