/*
 * A vertical container for one settings section: titles are inflated text views dp50 high, and
 * items are added full width at dp70 high.
 */
package com.jalletia.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public class OptionsGroup extends LinearLayout {

	public OptionsGroup(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
	}
	/**
	 * This constructor sets no orientation, so it keeps whatever the XML gives, or LinearLayout's
	 * horizontal default.
	 */
	public OptionsGroup(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }
	
	public void addTitle(String title) {
		TextView titleView = (TextView) AppUtils.inflate(R.layout.option_title);
		titleView.setText(title);
		addView(titleView, LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp50));
	}
	
	public void addTitleRes(int titleRes) {
		addTitle(AppUtils.getString(titleRes));
	}
	
	public void addItem(View item) {
		// Null items are silently skipped, so callers can pass optional rows.
		if(item == null)
			return;
		addView(item, LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp70));
	}
}
