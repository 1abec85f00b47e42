/*
 * An EditText with only the layout-inflation constructor, adding nothing to EditText.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class WrapperEditText extends EditText {
	public WrapperEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
