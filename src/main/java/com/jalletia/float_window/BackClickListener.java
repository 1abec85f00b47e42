package com.jalletia.float_window;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Brings this app back to the front; the service then takes the window away.
 */
class BackClickListener implements View.OnClickListener {
	private final Context context;

	BackClickListener(FloatWindowLayout layout, Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
