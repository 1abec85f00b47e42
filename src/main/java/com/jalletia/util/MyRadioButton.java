/*
 * A radio button type for XML layouts; create inflates one from a layout whose root must be this
 * class, or the cast fails.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {
	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A tab-style button: text only, no radio circle.
	 */
	public static MyRadioButton create() {
		return (MyRadioButton) AppUtils.inflate(R.layout.my_radio_button_without_circle);
	}
}
