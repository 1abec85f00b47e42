/*
 * Shows a text input dialog for a new notebook name when the grid's add button is tapped;
 * AddTypeDialogListener handles the entered name.
 */
package com.jalletia.zsddq.memorandum;

import android.view.View;

import com.jalletia.dialog.ListDialog;
import com.jalletia.dialog.MyNewDialog;

class AddTypeClickListener implements View.OnClickListener {
	final MemorandumTypeGridActivity activity;
	
	AddTypeClickListener(MemorandumTypeGridActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		MyNewDialog dialog = ListDialog.createInputDialog("记事本名字", new AddTypeDialogListener(this));
		dialog.show();
	}
	
}
