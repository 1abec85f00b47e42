/*
 * Builds a page from the my_page layout and keeps the parts of its title bar and its content frame
 * in fields for owners to fill. The code constructor runs initPage itself; the XML constructor
 * does not, so every field stays null until initPage is called.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A page: a title bar (back button, title, sub title, action items, about button) above the
 * content. Made in code it builds itself; taken from a layout, initPage builds it. The buttons
 * stay hidden until their owner gives them a listener.
 */
public class MyPage extends MyLinearLayout {
	public View titleBar;
	public TextView titleView;
	public TextView subTitleView;
	public LinearLayout actionBar;
	public View backButton;
	public View aboutButton;
	/**
	 * Holds the page's content; setContent keeps it to one view.
	 */
	FrameLayout content;

	public MyPage(Context context) {
		super(context);
		initPage();
	}

	public MyPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initPage() {
		setOrientation(VERTICAL);
		// Inflated into this page, so the lookups below find the layout's views.
		setContentLayout(R.layout.my_page);
		titleBar = findViewById(R.id.page_head);
		titleView = (TextView) findViewById(R.id.title);
		subTitleView = (TextView) findViewById(R.id.info);
		actionBar = (LinearLayout) findViewById(R.id.action_bar_item_container);
		backButton = findViewById(R.id.btn_return);
		aboutButton = findViewById(R.id.btn_set_up);
		content = (FrameLayout) findViewById(R.id.content);
	}

	public void setPageTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * Replaces the content.
	 */
	public void setContent(View view) {
		// Earlier content is removed first, so each call leaves one view filling the frame.
		content.removeAllViews();
		content.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public View addContentLayout(int layoutRes) {
		View view = AppUtils.inflate(layoutRes);
		setContent(view);
		// Returned so the caller can look up views inside the new content.
		return view;
	}

	public void addTitleButton(int drawableRes, View.OnClickListener listener) {
		ImageView button = new ImageView(getContext());
		button.setImageResource(drawableRes);
		button.setOnClickListener(listener);
		// Buttons join the action bar in call order, each dp50 wide and full height.
		actionBar.addView(button, AppUtils.getDimen(R.dimen.dp50), LayoutParams.MATCH_PARENT);
	}
}
