// Stand-in for the Umeng analytics and online-config agent (the SDK's obfuscated name f): there
// is no Umeng server here, so nothing is reported and online config has only the values kept on
// the device (SharedPreferences "online_config"; none unless put there).
package com.umeng.analytics;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public class f {
	/**
	 * A page comes to the front.
	 */
	public static void b(Context context) {
	}

	/**
	 * An event.
	 */
	public static void b(Context context, String eventId) {
	}

	public static void b(Context context, String eventId, Map<String, String> params) {
	}

	/**
	 * Asks the server for new values; none come, so the listener is never called.
	 */
	public static void updateOnlineConfig(Context context, com.umeng.analytics.a.a listener) {
	}

	/**
	 * The values received so far, as the device keeps them.
	 */
	public static JSONObject getConfigParams(Context context) {
		return new JSONObject(context.getSharedPreferences("online_config", Context.MODE_PRIVATE).getAll());
	}
}
