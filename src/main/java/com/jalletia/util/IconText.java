/*
 * A centered label with its icon drawn above the text; setup sets the text, icon and click
 * listener in one call.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A label with its icon above it.
 */
public class IconText extends TextView {
	public IconText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void setup(String title, int iconRes, OnClickListener listener) {
		setText(title);
		setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
		setOnClickListener(listener);
	}

	public void setTextSize(int px) {
		// The size is in raw pixels, not the sp that the float overload uses.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
	}
}
