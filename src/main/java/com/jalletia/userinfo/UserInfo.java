/*
 * Decides the stored user type from this device's identity. updateUserInfo starts
 * UserInfoUpdateTask, which builds a key with getDeviceKey and dates the match with
 * getNetworkTime. It parses matching lines with UserRecord and saves their joined contents through
 * setUserType, which isUserType later reads.
 */
package com.jalletia.userinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.jalletia.base.AppContext;
import com.jalletia.util.AppUtils;
import com.jalletia.util.PrefsUtils;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;

import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfo {
	/**
	 * Lines of the downloaded list end with CR LF, and UserInfoUpdateTask splits records on
	 * exactly this pair.
	 */
	public static final String LINE_SEPARATOR = "\r\n";

	public static void updateUserInfo(Context context, String urlString) {
		// Only strings starting with "http", which includes "https", start a download; anything
		// else leaves the stored type unchanged.
		if (StringUtil.isEmpty(urlString)
				|| !urlString.startsWith("http")) {
			return;
		}
		new UserInfoUpdateTask(context).execute(urlString);
	}

	public static boolean isUserType(String userType) {
		// This is a substring test, so a stored type "AB" matches "A", "B" and "AB", and an empty
		// argument always matches.
		return getUserType().contains(userType);
	}

	public static String getUserType() {
		return AppContext.getUserType();
	}

	public static void setUserType(String userType) {
		PrefsUtils.putString("my_user_type", userType);
	}

	/**
	 * Builds a key from the device ID, SIM serial number or subscriber ID,
	 * whichever is the first not made of one repeated character; null if none.
	 **/
	public static String getDeviceKey(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceKey = null;
		String type = "";
		try {
			type = "A";
			// Each lookup may throw; the catch keeps the previous value, and the next source is
			// tried.
			deviceKey = telephonyManager.getDeviceId();
		} catch (Exception e) {
		}
		if (!isNotRepeatingChars(deviceKey)) {
			try {
				type = "B";
				deviceKey = telephonyManager.getSimSerialNumber();
			} catch (Exception e) {
			}
			if (!isNotRepeatingChars(deviceKey)) {
				try {
					type = "C";
					deviceKey = telephonyManager.getSubscriberId();
				} catch (Exception e) {
				}
			}
		}
		if (isNotRepeatingChars(deviceKey)) {
			// The type letter marks the source and appears twice, e.g. a device ID "358240" gives
			// the app_id string followed by "A-358240-A".
			deviceKey = String.format("%s%s-%s-%s", AppUtils.getString(R.string.app_id),
					type, deviceKey, type);
			return deviceKey;
		}
		return null;
	}

	static boolean isNotRepeatingChars(String code) {
		// Returns true only for two or more characters with some adjacent pair differing: "0000"
		// and "7" give false, "0012" gives true.
		if (StringUtil.isEmpty(code)) {
			return false;
		}
		if (code.length() < 2) {
			return false;
		}
		boolean result = true;
		int len = code.length();
		for (int i = 0; i < len - 1; i++) {
			if (code.charAt(i) != code.charAt(i + 1)) {
				result = false;
				break;
			}
		}
		return !result;
	}

	/**
	 * Formats the date reported by the server; falls back to
	 * AppUtils.formatCurrentTime when the request fails.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getNetworkTime(String format) {
		try {
			// This is a blocking network request, so it must run off the main thread; the time
			// comes from the response's Date header rather than the device clock.
			URL url = new URL("https://www.baidu.com/");
			URLConnection uc = url.openConnection();
			uc.connect();
			long now = uc.getDate();
			Date date = new Date(now);
			SimpleDateFormat format2 = new SimpleDateFormat(format);
			return format2.format(date);
		} catch (Exception e) {
		}
		return AppUtils.formatCurrentTime(format);
	}

	public static class UserRecord {
		String content = "";
		String code;
		String region = "";
		String[] areas;

		public UserRecord() {
			super();
		}

		/**
		 * Expects tab-separated code, region, slash-separated areas and content, e.g.
		 * "K\tN\t3/4\tvip" gives content "vip". With fewer fields the exception is swallowed and a
		 * fresh record's content stays "".
		 */
		public void parseLine(String line) {
			try {
				String ss[] = line.split("\t");
				code = ss[0];
				region = ss[1];
				areas = ss[2].split("/");
				content = ss[3];
			} catch (Exception e) {
			}
		}

		public String getContent() {
			return content;
		}
	}
}
