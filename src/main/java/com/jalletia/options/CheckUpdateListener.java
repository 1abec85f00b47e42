/*
 * Click handler for the version row: runs an update check and shows a toast saying the app is
 * current when checkUpdate returns false.
 */
package com.jalletia.options;

import android.view.View;

import com.jalletia.download_manager.UpdateChecker;
import com.jalletia.util.ToastUtil;

class CheckUpdateListener implements View.OnClickListener {
	final OptionsAboutActivity activity;
	CheckUpdateListener(OptionsAboutActivity activity) { this.activity = activity; }
	@Override
	public void onClick(View v) {
		if(!new UpdateChecker().checkUpdate(activity, true)) {
			ToastUtil.show(activity, "当前已是最新版本");
		}
	}
}
