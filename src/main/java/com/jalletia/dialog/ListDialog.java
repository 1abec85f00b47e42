/*
 * Builds dialogs on the Activity that is in front at construction, so callers need no Context. The
 * two factories each return a yes/no dialog, filling in the fields that its click handler reads.
 */
package com.jalletia.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalletia.base.AppContext;

/**
 * A dialog over the Activity in front, for callers that have no Context at hand.
 */
public class ListDialog extends BaseDialog {
	public ListDialog() {
		// Requires an Activity to be in front when the dialog is built.
		super(AppContext.getActivity());
	}

	public void setContent(View view, int width, int height) {
		// Width and height become plain layout params, so LayoutParams.MATCH_PARENT or
		// WRAP_CONTENT work as well as pixel sizes.
		setContentView(view, new ViewGroup.LayoutParams(width, height));
	}

	public static MyNewDialog createInputDialog(String title, MyNewDialog.OnInputListener listener) {
		MyNewDialog dialog = new MyNewDialog(MyNewDialog.DialogType.DIALOG_YES_NO);
		dialog.setTitle(title);
		// Setting input together with inputListener makes the yes button hand this field's text to
		// the listener.
		dialog.input = new EditText(dialog.getContext());
		dialog.content.addView(dialog.input);
		dialog.inputListener = listener;
		return dialog;
	}

	public static MyNewDialog createConfirmDialog(String message, MyNewDialog.OnConfirmListener listener) {
		MyNewDialog dialog = new MyNewDialog(MyNewDialog.DialogType.DIALOG_YES_NO);
		// The message is shown as the title; no body view is added.
		dialog.setTitle(message);
		dialog.setDialogListener(listener);
		return dialog;
	}
}
