/*
 * Screen state listener that keeps two flags on the AnalyticsSend reached through the monitor
 * thread: mIsScreenOff follows the screen turning on and off, and mIsUserPresent is set on unlock.
 */
package com.youku.analytics.send;

import com.youku.analytics.utils.Log;
import com.youku.analytics.utils.ScreenObserver;

class AnalyticsSend$MonitorScreenStateThread$1 implements ScreenObserver.ScreenStateListener {
	final AnalyticsSend.MonitorScreenStateThread monitorThread;

	AnalyticsSend$MonitorScreenStateThread$1(AnalyticsSend.MonitorScreenStateThread monitorThread) {
		this.monitorThread = monitorThread;
	}

	/**
	 * Turning the screen on does not set mIsUserPresent; it stays false until onUserPresent.
	 */
	public void onScreenOn() {
		monitorThread.analyticsSend.mIsScreenOff = false;
		Log.e("屏幕当前状态为：开屏.");
	}

	public void onScreenOff() {
		Log.e("屏幕当前状态为：锁定.");
		monitorThread.analyticsSend.mIsScreenOff = true;
		monitorThread.analyticsSend.mIsUserPresent = false;
	}

	public void onUserPresent() {
		Log.e("屏幕当前状态为：解锁.");
		monitorThread.analyticsSend.mIsUserPresent = true;
	}
}
