/*
 * init and release do nothing, so callers can keep calling them in pairs. share sends the content
 * as plain text through a chooser with no title and ignores flag; the callback runs on the calling
 * thread before share returns.
 */
package com.jalletia.community;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares through the system's share sheet, which needs no set-up and holds nothing.
 */
public class ShareUtils {
	public interface ShareResultCallback {
		void onComplete();
	}

	public static void init(Activity activity) {
	}

	public static void release() {
	}

	/**
	 * flag is an option of the Umeng share panel that the share sheet lacks. The sheet reports no
	 * result, so the callback runs once it is open.
	 */
	public static void share(Activity activity, String content, boolean flag, ShareResultCallback callback) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
		activity.startActivity(Intent.createChooser(intent, null));
		callback.onComplete();
	}
}
