package com.jalletia.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * The application object: the context for code that has no Activity at hand, and the Activity
 * that is in front.
 */
public class AppContext extends Application {
	private static AppContext instance;
	private static Activity currentActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static AppContext getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	/**
	 * The Activity that last set itself up, or null before the first one has.
	 */
	public static Activity getActivity() {
		return currentActivity;
	}
}
