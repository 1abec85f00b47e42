/*
 * Shows a toast from text, from a string resource, or with a duration given either as a toast
 * constant or in milliseconds.
 */
package com.jalletia.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		show(context, context.getString(resId));
	}

	/**
	 * A duration of Toast.LENGTH_SHORT (0) or LENGTH_LONG (1), or a length in ms: 3000 ms and more
	 * show long.
	 */
	public static void show(Context context, String text, int duration) {
		// 2000 becomes a short toast, while 3500 or LENGTH_LONG (1) become long; every other value
		// below 3000, 0 included, is short.
		int length = duration == Toast.LENGTH_LONG || duration >= 3000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
		Toast.makeText(context, text, length).show();
	}
}
