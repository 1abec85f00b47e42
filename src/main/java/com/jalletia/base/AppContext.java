/*
 * Keeps static references set at runtime: the application instance in onCreate, and the current
 * Activity through whoever calls setCurrentActivity. The other getters read the manifest
 * meta-data, the version name, the remote config and the preferences.
 */
package com.jalletia.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jalletia.umeng.RemoteConfig;
import com.jalletia.util.AppUtils;
import com.jalletia.util.PrefsUtils;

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

	public static Context getContext() {
		// Null until the application's onCreate has run.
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

	/**
	 * The market channel: the UMENG_CHANNEL meta-data.
	 */
	public static String getChannel() {
		return AppUtils.getMetaData("UMENG_CHANNEL");
	}

	/**
	 * Ends per-version keys: the version name.
	 */
	public static String getKeySuffix() {
		// This changes with every app update, so keys that end in it start fresh after an upgrade.
		return AppUtils.getVersionName(instance);
	}

	public static boolean isShopEnabled() {
		// True unless the remote config reports the limited state.
		return !RemoteConfig.isLimited();
	}

	/**
	 * What UserInfo last found for this device; "" when nothing.
	 */
	public static String getUserType() {
		return PrefsUtils.getString("my_user_type", "");
	}
}
