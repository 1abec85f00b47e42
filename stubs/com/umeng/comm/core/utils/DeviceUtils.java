// Stand-in for the Umeng community SDK's DeviceUtils: only the member this app calls.
package com.umeng.comm.core.utils;

import android.content.Context;

public class DeviceUtils {
	/**
	 * The app's label, as the launcher shows it.
	 */
	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
