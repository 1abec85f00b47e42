// Stand-in for the Umeng community SDK's ToastMsg: only the member this app calls.
package com.umeng.comm.core.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastMsg {
	public static void showShortMsg(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
