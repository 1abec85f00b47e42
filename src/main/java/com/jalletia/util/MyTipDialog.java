/*
 * Stacks a title TextView over a message TextView, built in code inside a view inflated from XML;
 * the setters only change their text.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A tip panel in a layout: a title over a message.
 */
public class MyTipDialog extends MyLinearLayout {
	private final TextView titleView;
	private final TextView messageView;

	public MyTipDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Set here since the attrs constructor of MyLinearLayout leaves orientation to the XML.
		setOrientation(VERTICAL);
		titleView = new TextView(context);
		messageView = new TextView(context);
		addView(titleView);
		addView(messageView);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}
}
