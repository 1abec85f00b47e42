/*
 * Closes the owning directory chooser dialog when its cancel button is clicked, without calling
 * the chooser's callback.
 */
package com.jalletia.util;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final DirectoryChooserDialog.DirectoryChooserView directoryView;

	CancelClickListener(final DirectoryChooserDialog.DirectoryChooserView view) {
		directoryView = view;
	}

	@Override
	public void onClick(View view) {
		directoryView.dialog.dismiss();
	}
}
