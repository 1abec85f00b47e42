/*
 * Stacks two text views, the first drawn bold, and sets each text separately.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;

/**
 * A bold title above its text.
 */
public class TitleText extends MyLinearLayout {
	private final TextView titleView;
	private final TextView contentView;

	public TitleText(Context context) {
		super(context);
		titleView = new TextView(context);
		// Fake bold thickens the strokes of the current typeface instead of switching to a bold
		// font.
		titleView.getPaint().setFakeBoldText(true);
		// The title is added first, so it comes before the content in the layout.
		addView(titleView);
		contentView = new TextView(context);
		addView(contentView);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}
}
