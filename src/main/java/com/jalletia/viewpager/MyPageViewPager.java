/*
 * Wraps each page built by a subclass so that tapping it hands control to TapPageListener, which
 * turns the pager forward.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager whose pages turn forward on a tap. Subclasses build each page in createPage.
 */
public abstract class MyPageViewPager extends MyFragmentViewPager {
	boolean swipeTipShown = false;

	public MyPageViewPager(Context context) {
		super(context);
	}

	@Override
	public View createPageView(LayoutInflater inflater, ViewGroup parent, Object data) {
		// createPage must not return null, because the click listener is set on its result.
		View page = createPage(inflater, parent, data);
		page.setOnClickListener(new TapPageListener(this));
		return page;
	}

	public abstract View createPage(LayoutInflater inflater, ViewGroup parent, Object data);
}
