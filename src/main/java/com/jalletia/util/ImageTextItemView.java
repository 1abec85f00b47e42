/*
 * One row showing a name and a tip, inflated from the text_tip layout and centred horizontally.
 * Fill it from an ImageText.ImageTextItem with bind, or from two strings with setNameAndTip.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ImageTextItemView extends MyLinearLayout {

	TextView nameView;
	TextView tipView;

	public ImageTextItemView(Context context) {
		super(context);

		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);

		setContentLayout(R.layout.text_tip);

		nameView = (TextView) findViewById(R.id.name);
		tipView  = (TextView) findViewById(R.id.tip);
	}

	public void bind(ImageText.ImageTextItem item) {

		nameView.setText(item.text);
		// tip is cast to String, so an item whose tip holds another type throws
		// ClassCastException.
		tipView.setText((String) item.tip);
	}
	
	public void setNameAndTip(String name,String tip) {
		
		nameView.setText(name);
		tipView.setText(tip);
	}
}
