/*
 * Handles taps in the option menu grid by first closing the dialog and then running the action for
 * the tapped position.
 */
package com.jalletia.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.umeng.ShareHelper;
import com.jalletia.util.AppUtils;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	private final AlertDialog dialog;
	private final Activity activity;
	MenuItemClickListener(AlertDialog dialog, Activity activity) {
		this.dialog = dialog; 
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dialog.dismiss();
		// Positions follow the order of menuItemTexts in OptionMenu.createDialog: share snapshot,
		// rate, about. Any other position only dismisses the dialog.
		switch(position) {
		case 0:
			ShareHelper.shareSnapshot(activity);
			break;
		case 1:
			AppUtils.rateApp();
			break;
		case 2:
			AppUtils.startActivity(activity, OptionsAboutActivity.class, null);
			break;
		}
	}
}
