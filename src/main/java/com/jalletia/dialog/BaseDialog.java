/*
 * setContent only passes the view to setContentView, so each call replaces the dialog's view; it
 * does not add to it.
 */
package com.jalletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog whose content is one view.
 */
public class BaseDialog extends Dialog {
	public BaseDialog(Context context) {
		super(context);
	}

	public void setContent(View view) {
		setContentView(view);
	}
}
