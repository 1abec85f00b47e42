/*
 * Checks connectivity through the system ConnectivityManager and shows the no-network toast.
 */
package com.jalletia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalletia.base.AppContext;

public class NetState {
	public static boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing manager and no active network both count as disconnected.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void showDisconnected() {
		ToastUtil.show(AppContext.getContext(), R.string.no_network);
	}
}
