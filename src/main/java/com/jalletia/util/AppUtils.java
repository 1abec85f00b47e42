/*
 * Static helpers, working on the application context from AppContext, for resources, activity
 * starts, view sizing, window flags, the clipboard, links, package facts and logging. Lookups that
 * depend on a theme (colors, color lists, drawables, inflated layouts) go through getUiContext.
 * getUiContext prefers the foreground Activity while it isn't finishing and otherwise falls back
 * to the application. Plain strings, dimensions and the screen size come straight from the
 * application's resources. All log output goes under one tag.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalletia.base.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers for resources, views, activities and the app's own facts, on the application's
 * context (AppContext); the Activity in front, when there is one, inflates views so that its
 * theme's skin attributes resolve.
 */
public final class AppUtils {
	/**
	 * One tag for every log call here, so logcat can filter the app's messages by it.
	 */
	private static final String TAG = "gzzsddq";

	/**
	 * A mutable record of a file's name and value, with optional key, path and url; the
	 * two-argument constructor leaves the last three null.
	 */
	public static class FileItem {
		public String name;
		public String value;
		public String key;
		public String path;
		public String url;

		public FileItem() {
		}

		public FileItem(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}

	/**
	 * Nothing to set up: the helpers take the application from AppContext.
	 */
	public static void init(Context c) {
	}

	/**
	 * A finishing activity is skipped, so lookups don't run against a window that is going away.
	 */
	private static Context getUiContext() {
		Activity activity = AppContext.getActivity();
		return activity != null && !activity.isFinishing() ? activity : AppContext.getContext();
	}

	public static String getString(int resId) {
		return AppContext.getContext().getString(resId);
	}

	public static int getColor(int resId) {
		// The color is resolved against the UI context's theme, so theme attributes inside a color
		// take the foreground activity's values.
		return AppContext.getContext().getResources().getColor(resId, getUiContext().getTheme());
	}

	public static ColorStateList getColorStateList(int resId) {
		return AppContext.getContext().getResources().getColorStateList(resId, getUiContext().getTheme());
	}

	public static Drawable getDrawable(int resId) {
		return getUiContext().getDrawable(resId);
	}

	public static int getDimen(int resId) {
		return AppContext.getContext().getResources().getDimensionPixelSize(resId);
	}

	public static int getScreenWidth() {
		return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return AppContext.getContext().getResources().getDisplayMetrics().heightPixels;
	}

	public static View inflate(int layoutId) {
		// The layout is inflated with no parent, so the root's layout_ attributes are not applied
		// until the caller adds it with params of its own.
		return LayoutInflater.from(getUiContext()).inflate(layoutId, null);
	}

	public static void startActivity(Context from, Class<?> target, Bundle extras) {
		startActivityWithFlags(from, target, extras, 0);
	}

	public static void startActivityWithFlags(Context from, Class<?> target, Bundle extras, int flags) {
		Intent intent = new Intent(from, target);
		if (extras != null)
			intent.putExtras(extras);
		// A context that is not an Activity has no task to start into, so NEW_TASK is added; an
		// Activity keeps the caller's flags as given.
		if (!(from instanceof Activity))
			flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
		intent.addFlags(flags);
		from.startActivity(intent);
	}

	public static void startActivityForResult(Activity from, Class<?> target, Bundle extras, int requestCode) {
		Intent intent = new Intent(from, target);
		if (extras != null)
			intent.putExtras(extras);
		// The result comes back to the starting activity's onActivityResult with requestCode.
		from.startActivityForResult(intent, requestCode);
	}

	public static void setActivityResult(Activity activity, int resultCode, Bundle data) {
		// An Intent is sent even when data is null, so the caller always gets a non-null result
		// Intent.
		Intent intent = new Intent();
		if (data != null)
			intent.putExtras(data);
		activity.setResult(resultCode, intent);
	}

	/**
	 * Hidden views take no room (View.GONE).
	 */
	public static void setHidden(View view, boolean hidden) {
		if (view != null)
			view.setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

	/**
	 * The child takes the rest of the LinearLayout's length.
	 */
	public static void bindLoader(LinearLayout parent, View child) {
		boolean vertical = parent.getOrientation() == LinearLayout.VERTICAL;
		// Weight 1 with zero length along the orientation gives the child whatever space the
		// fixed-size children leave; in a vertical layout with a 48px header, the child gets the
		// rest of the height.
		LinearLayout.LayoutParams params = vertical
				? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)
				: new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
		parent.addView(child, params);
	}

	public static void postDelayed(Runnable task, long delayMs) {
		// A new Handler on the main looper each time, so a task posted from any thread runs on the
		// UI thread; a delay of 0 just queues it.
		new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
	}

	public static PopupWindow createPopupWindow(View content, int width, int height) {
		// The popup is focusable, and the transparent background together with outside-touchable
		// lets a tap outside dismiss it.
		PopupWindow popup = new PopupWindow(content, width, height, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOutsideTouchable(true);
		return popup;
	}

	public static void setSize(View view, int width, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// A view not yet in a layout has no params; new ones carry the size until a parent takes
		// them.
		if (params == null)
			params = new ViewGroup.LayoutParams(width, height);
		params.width = width;
		params.height = height;
		view.setLayoutParams(params);
	}

	/**
	 * A loading view is shown faded until its content arrives.
	 */
	public static void setLoading(View view, boolean loading) {
		view.setAlpha(loading ? 0.5f : 1f);
	}

	public static float getSystemBrightness(Activity activity) {
		// The system setting is on a 0–255 scale and defaults to 255 when unset, then is mapped to
		// 0–1; 128 gives about 0.50.
		int value = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
		return value / 255f;
	}

	public static void setBrightness(Activity activity, float level) {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		// Only this window's brightness changes and the system setting is left alone; a negative
		// level hands control back to the system value.
		params.screenBrightness = level;
		activity.getWindow().setAttributes(params);
	}

	/**
	 * Whether the window in front (c's own, when c is an Activity) is full screen now.
	 */
	public static boolean isFullScreen(Context c) {
		Activity activity = c instanceof Activity ? (Activity) c : AppContext.getActivity();
		// With c not an Activity and no activity in front, the result is false.
		return activity != null && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	public static void setFullscreen(Activity activity, boolean fullScreen) {
		if (fullScreen)
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		else
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void copyText(String text, String toast) {
		ClipboardManager clipboard = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// The text doubles as the clip's label.
		clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
		ToastUtil.show(AppContext.getContext(), toast);
	}

	/**
	 * Hands the link to the system, whose browser or download manager fetches it.
	 */
	public static void download(String url) {
		openUrl(url);
	}

	public static void openUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK is needed because the application context, not an Activity, starts the view;
		// with no app to handle the link, startActivity throws ActivityNotFoundException.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContext.getContext().startActivity(intent);
	}

	public static boolean isAppInstalled(Context c, String packageName) {
		try {
			// Flags 0 asks only for basic package info; a missing package raises
			// NameNotFoundException, which gives false.
			c.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Opens this app's page in the installed market app.
	 */
	public static void rateApp() {
		// This needs an installed app that handles market links.
		openUrl("market://details?id=" + getSelfPackageName());
	}

	public static String getVersionName(Context c) {
		try {
			return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Gives an empty string rather than null when the package can't be found.
			return "";
		}
	}

	public static String getAppName() {
		return getString(R.string.app_name);
	}

	/**
	 * The folder under the storage root that FileUtils.getAppCacheDir makes.
	 */
	public static String getAppDirName() {
		return com.umeng.comm.core.utils.DeviceUtils.getAppName(AppContext.getContext());
	}

	public static String getAboutInfo() {
		// Name and version are joined by one space, so an app named X at version 1.2 gives "X
		// 1.2".
		return getAppName() + " " + getVersionName(AppContext.getContext());
	}

	public static String getMetaData(String key) {
		try {
			ApplicationInfo info = AppContext.getContext().getPackageManager().getApplicationInfo(getSelfPackageName(), PackageManager.GET_META_DATA);
			// A manifest without meta-data gives a null bundle; that case and a missing key both
			// give an empty string, and a numeric value becomes its text.
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? "" : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static boolean isChannel(String channel) {
		// isChannel needs the whole UMENG_CHANNEL value to match; channelContains only needs a
		// substring of it.
		return getMetaData("UMENG_CHANNEL").equals(channel);
	}

	public static boolean channelContains(String part) {
		return getMetaData("UMENG_CHANNEL").contains(part);
	}

	public static String getSelfPackageName() {
		return AppContext.getContext().getPackageName();
	}

	/**
	 * The player SDK here is the stand-in under stubs/, which runs on every device.
	 */
	public static boolean isPlayerSupported() {
		return true;
	}

	public static String getBundleString(Bundle bundle, String key, String defaultValue) {
		// A null bundle, or a missing or null value, gives the default.
		String value = bundle == null ? null : bundle.getString(key);
		return value == null ? defaultValue : value;
	}

	public static String formatTime(long time) {
		// A new formatter is made on each call because SimpleDateFormat isn't thread-safe; time is
		// in epoch milliseconds and shown in the device's time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
	}

	public static String formatDuration(int seconds) {
		// Minutes aren't capped at 59, so hours fold into them: 3725 seconds gives "62:05".
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	public static String formatCurrentTime(String format) {
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void logError(String message) {
		Log.e(TAG, message);
	}

	public static void logError(String message, Throwable e) {
		Log.e(TAG, message, e);
	}

	public static void reportError(Context c, Throwable e) {
		// The context's class name labels where the error came from; a null context gives just
		// "error in ".
		Log.e(TAG, "error in " + (c == null ? "" : c.getClass().getSimpleName()), e);
	}
}
