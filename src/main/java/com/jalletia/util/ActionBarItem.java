/*
 * A centered TextView used as a title-bar button; create builds one and sets its text in a single
 * call.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text button for a page's title bar.
 */
public class ActionBarItem extends TextView {
	public ActionBarItem(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public static ActionBarItem create(Context context, String text) {
		ActionBarItem item = new ActionBarItem(context);
		item.setText(text);
		return item;
	}
}
