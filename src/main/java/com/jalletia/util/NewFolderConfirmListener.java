/*
 * Creates the named folder under the chooser's current path when the new-folder alert is
 * confirmed, then moves the chooser into it.
 */
package com.jalletia.util;

import android.content.DialogInterface;
import android.widget.EditText;

class NewFolderConfirmListener implements DialogInterface.OnClickListener {
	private final EditText nameInput;
	final NewFolderClickListener newFolderListener;

	NewFolderConfirmListener(NewFolderClickListener newFolderListener, EditText nameInput) {
		this.newFolderListener = newFolderListener;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {
		String name = nameInput.getText().toString();
		// A blank name is ignored without any message.
		if (StringUtil.isBlank(name))
			return;

		// Example: with currentPath "/sdcard/Movies" and name "clips", this tries
		// "/sdcard/Movies/clips". On success the chooser enters it and relists. If the folder
		// already exists or mkdir fails, a toast names the folder instead.
		boolean succeeded = newFolderListener.directoryView
				.createDirectory(newFolderListener.directoryView.currentPath + "/" + name);
		if (succeeded) {
			newFolderListener.directoryView.currentPath = newFolderListener.directoryView.currentPath + "/" + name;
			newFolderListener.directoryView.refresh();
		} else {
			ToastUtil.show(newFolderListener.directoryView.getContext(), "无法创建“" + name + "”文件夹");
		}
	}
}
