/*
 * Handles the chooser's confirm button: it reports the selected storage root and the current path
 * to the callback, then closes the dialog.
 */
package com.jalletia.util;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final DirectoryChooserDialog.DirectoryChooserView directoryView;

	ConfirmClickListener(DirectoryChooserDialog.DirectoryChooserView view) {
		directoryView = view;
	}

	@Override
	public void onClick(View view) {
		// A negative index means the storage root list is showing, so the click does nothing and
		// the dialog stays open.
		if (directoryView.selectedRootIndex < 0)
			return;

		if (directoryView.callback != null)
			directoryView.callback.onDirectoryChosen(directoryView.storageRoots.get(directoryView.selectedRootIndex).path, directoryView.currentPath);

		directoryView.dialog.dismiss();
	}
}
