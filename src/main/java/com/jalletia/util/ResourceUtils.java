/*
 * Writes to the Android log under one shared tag, at error, warning or debug level.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.Log;

/**
 * Logging for the file and network helpers.
 */
public class ResourceUtils {
	private static final String TAG = "gzzsddq";

	public static void logException(Context context, Throwable e) {
		// Logs the throwable's text together with its stack trace.
		Log.e(TAG, e.toString(), e);
	}

	public static void logError(String message) {
		Log.e(TAG, message);
	}

	public static void logWarning(String message) {
		Log.w(TAG, message);
	}

	public static void logDebug(String message) {
		Log.d(TAG, message);
	}
}
