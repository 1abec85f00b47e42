/*
 * Opens an alert for naming a new folder when the chooser's new-folder button is clicked. The
 * padded text field sits in a padded LinearLayout and is handed to NewFolderConfirmListener, which
 * reads it only when the positive button is pressed. The negative button has no listener, so it
 * just closes the alert. No folder is created before that confirm step.
 */
package com.jalletia.util;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

class NewFolderClickListener implements View.OnClickListener {
	final DirectoryChooserDialog.DirectoryChooserView directoryView;

	NewFolderClickListener(DirectoryChooserDialog.DirectoryChooserView view) {
		directoryView = view;
	}

	@Override
	public void onClick(View view) {
		int padding = AppUtils.getDimen(R.dimen.dp10);
		final EditText nameInput = new EditText(directoryView.getContext());
		nameInput.setBackgroundResource(R.drawable.edit_input_normal);
		nameInput.setPadding(padding, padding, padding, padding);
		LinearLayout linearLayout = new LinearLayout(view.getContext());
		linearLayout.setPadding(padding, padding, padding, padding);
		linearLayout.addView(nameInput, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		new AlertDialog.Builder(directoryView.getContext())
				.setTitle("新建文件夹命名")
				.setView(linearLayout)
				.setPositiveButton("确定", new NewFolderConfirmListener(this, nameInput))
				.setNegativeButton("取消", null)
				.show();
	}
}
