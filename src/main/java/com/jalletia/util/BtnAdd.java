/*
 * A centered TextView at least the dp45 dimension tall, with its own text color and an add icon on
 * the left that setIcon can replace.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A full-width button with an icon (an add sign unless set) before its label.
 */
public class BtnAdd extends TextView {
	public BtnAdd(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setMinHeight(AppUtils.getDimen(R.dimen.dp45));
		setTextColor(AppUtils.getColor(R.color.btn_add_text_color));
		setIcon(R.drawable.btn_add);
	}

	public void setLabel(String label) {
		setText(label);
	}

	public void setIcon(int resId) {
		// Only the left drawable is set, and each call replaces the previous icon; 0 leaves no
		// icon.
		setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}
}
