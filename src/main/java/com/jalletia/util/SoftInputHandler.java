/*
 * Runs the show and hide requests that SoftInputHelper posts, and keeps its retry state in the
 * helper's waitedMillis and focusRequested fields. Those fields are shared by every pending show
 * request.
 */
package com.jalletia.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SoftInputHandler extends Handler {

	final SoftInputHelper helper;

	SoftInputHandler(SoftInputHelper helper) {
		this.helper = helper;
	}

	@Override
	public void handleMessage(Message msg) {

		View view = (View) msg.obj;
		// Example: if the keyboard is never accepted, 60 retries at 50 ms each bring waitedMillis
		// to 3000, and after that the branches below run.
		if (msg.what == SoftInputHelper.SHOW_INPUT) {
			// 显示失败时每 50 毫秒重试一次，最多等待 3 秒
			boolean showed = helper.inputMethodManager.showSoftInput(view, 0);

			if (!showed && helper.waitedMillis < 3000) {
				helper.waitedMillis += 50;

				// Message.obtain(msg) sends a copy, because the original message is recycled once
				// handleMessage returns.
				helper.handler.sendMessageDelayed(Message.obtain(msg), 50);

			} else if (!helper.focusRequested) {
				// Reached when the keyboard showed or the wait ran out. Focus is requested here
				// only the first time.
				helper.waitedMillis = 0;
				view.requestFocus();

				// Nothing shown here clears focusRequested, so later shows skip focus; their wait
				// is reset below.
				helper.focusRequested = true;

			} else {
				helper.waitedMillis = 0;
			}
		} else if (msg.what == SoftInputHelper.HIDE_INPUT) {
			// Hiding uses the view's window token, so it acts on the window that holds the
			// EditText.
			helper.inputMethodManager.hideSoftInputFromWindow(
					view.getWindowToken(), 0);
		}
	}

}
