/*
 * Holds remote config values in a static JSON object and answers lookups with caller defaults.
 * Until refresh runs, the object is empty, so every lookup gives its default.
 */
package com.jalletia.umeng;

import android.app.Activity;
import android.content.Context;

import com.jalletia.base.AppContext;
import com.jalletia.util.StringUtil;
import com.umeng.analytics.a.a;
import com.umeng.analytics.f;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Umeng online config. A key with no value gives the caller's default.
 */
public class RemoteConfig {
	/**
	 * Shared by every caller; refresh replaces the whole object.
	 */
	private static JSONObject values = new JSONObject();

	/**
	 * Uses the values kept from earlier fetches and asks for new ones; the listener hears when
	 * they arrive.
	 */
	public static void fetch(Activity activity, a listener) {
		// The kept values are loaded first, so lookups work while newer ones are still pending.
		refresh();
		f.updateOnlineConfig(activity, listener);
	}

	public static void refresh() {
		// Replaces the set wholesale, so a key missing from the new set falls back to its default.
		values = f.getConfigParams(AppContext.getContext());
	}

	public static String getValue(String key, String defaultValue) {
		String value = values.optString(key);
		// optString gives "" for a missing key, so a missing or empty value both return the
		// default.
		return StringUtil.isEmpty(value) ? defaultValue : value;
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		// parseBoolean is true only for "true" in any case, so a value such as "yes" gives false
		// even with a true default.
		return Boolean.parseBoolean(getValue(key, String.valueOf(defaultValue)));
	}

	/**
	 * Limited mode drops the tabs added with checkRemote and turns the shop and the ads off.
	 */
	public static boolean isLimited() {
		// Off unless the remote value is "true".
		return getBoolean("is_limited", false);
	}

	public static void onEvent(Context context, String eventId, HashMap<String, String> params) {
		f.b(context, eventId, params);
	}
}
