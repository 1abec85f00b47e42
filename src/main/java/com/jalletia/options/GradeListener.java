/*
 * Click handler for the rating row; it delegates to AppUtils.rateApp.
 */
package com.jalletia.options;

import android.view.View;

import com.jalletia.util.AppUtils;

class GradeListener implements View.OnClickListener {
	final OptionsAboutActivity activity;
	GradeListener(OptionsAboutActivity activity) { this.activity = activity; }
	@Override
	public void onClick(View v) {
		AppUtils.rateApp();
	}
}
