/*
 * Compares this app's versionCode against the first number in a remote version file, and
 * optionally hands the second entry to AppUtils.download.
 */
package com.jalletia.download_manager;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.jalletia.util.AppUtils;
import com.jalletia.util.HttpHelper;

/**
 * Reads the version file: the newest versionCode on its first line, the address of its apk on
 * the second.
 */
public class UpdateChecker {
	static final String VERSION_URL = "http://files.example/version.txt";

	/**
	 * True when the version file names a newer version than this one; with download, its apk is
	 * then handed to the system to fetch.
	 */
	public boolean checkUpdate(Activity activity, boolean download) {
		String text = HttpHelper.get(VERSION_URL, null);
		if (text == null)
			return false;
		String[] lines = text.trim().split("\\s+");
		try {
			int current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
			// With this app at versionCode 41, a file starting "42" passes and 41 or less returns
			// false; equal counts as no update.
			if (Integer.parseInt(lines[0]) <= current)
				return false;
		} catch (PackageManager.NameNotFoundException | NumberFormatException e) {
			return false;
		}
		if (download)
			AppUtils.download(lines[1]);
		return true;
	}
}
