/*
 * Reads and writes single values in the app's default SharedPreferences, fetched afresh on every
 * call.
 */
package com.jalletia.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalletia.base.AppContext;

/**
 * The app's default SharedPreferences.
 */
public class PrefsUtils {
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
	}

	public static void putString(String key, String value) {
		// apply writes to disk in the background, but reads see the value at once.
		prefs().edit().putString(key, value).apply();
	}

	public static String getString(String key, String defaultValue) {
		return prefs().getString(key, defaultValue);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return prefs().getBoolean(key, defaultValue);
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}

	public static int getInt(String key, int defaultValue) {
		// Returns the default when the key is absent; a key stored as another type throws
		// ClassCastException.
		return prefs().getInt(key, defaultValue);
	}
}
