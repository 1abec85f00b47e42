/*
 * A TextView for layouts that adds nothing beyond the XML constructor.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NormalBtn extends TextView {
	public NormalBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
