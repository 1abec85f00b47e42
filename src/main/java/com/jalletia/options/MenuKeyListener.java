/*
 * Closes an AlertDialog when the menu key is released while the dialog has focus.
 */
package com.jalletia.options;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The menu key closes the option menu it opened.
 */
class MenuKeyListener implements DialogInterface.OnKeyListener {
	private final AlertDialog dialog;

	MenuKeyListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
		// Only the key-up acts, so the press that opened the menu does not close it again on its
		// own down event.
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
			dialog.dismiss();
			// Returning true consumes the key; other keys fall through to the dialog.
			return true;
		}
		return false;
	}
}
