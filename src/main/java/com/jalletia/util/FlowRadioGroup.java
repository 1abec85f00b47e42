/*
 * A RadioGroup whose buttons each get zero width and weight 1, so they split the width equally;
 * setColumnCount sets the weight sum.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A row of radio buttons sharing its width in equal columns.
 */
public class FlowRadioGroup extends RadioGroup {
	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setButtons(MyRadioButton[] buttons, int checked) {
		removeAllViews();
		for (MyRadioButton button : buttons)
			addView(button, new RadioGroup.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		// checked is an index into buttons, and an index out of range throws
		// ArrayIndexOutOfBoundsException.
		check(buttons[checked].getId());
	}

	public void setColumnCount(int count) {
		// A weight sum above the button count leaves empty columns; 3 buttons with a count of 4
		// leave a quarter of the width free.
		setWeightSum(count);
	}
}
