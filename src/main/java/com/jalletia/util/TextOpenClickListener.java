/*
 * Opens the TextOpener on a click unless it has an openListener whose canOpen returns false.
 */
package com.jalletia.util;

import android.view.View;

class TextOpenClickListener implements View.OnClickListener {

	final TextOpener opener;

	TextOpenClickListener(TextOpener opener) {
		this.opener = opener;
	}

	@Override
	public void onClick(View v) {
		if (opener.openListener == null || opener.openListener.canOpen()) {

			opener.open();
		}
	}

}
