/*
 * Opens the version history screen. It passes a bundle from createBundle carrying the raw
 * version-info file id under the key taken from R.string.version_file, and
 * VersionUpdateInfoActivity reads the id back with that same key.
 */
package com.jalletia.options;

import android.os.Bundle;
import android.view.View;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

class VersionHistoryListener implements View.OnClickListener {
	final OptionsAboutActivity activity;
	VersionHistoryListener(OptionsAboutActivity activity) { this.activity = activity; }
	@Override
	public void onClick(View v) {
		Bundle bundle = VersionUpdateInfoActivity.createBundle("版本更新记录");
		bundle.putInt(AppUtils.getString(R.string.version_file), R.raw.software_version_info);
		AppUtils.startActivity(activity, VersionUpdateInfoActivity.class, bundle);
	}
}
