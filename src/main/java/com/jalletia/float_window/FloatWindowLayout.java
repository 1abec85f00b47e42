/*
 * Builds the floating window's view: a padded, centered panel inflated from float_window_big,
 * whose close and back buttons get click listeners, and into which setContent inserts the caller's
 * content view at the top.
 */
package com.jalletia.float_window;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtils;

public class FloatWindowLayout extends MyLinearLayout
{
	/**
	 * Pairs a view with its size stored by length rather than orientation, so new SizedView(v,
	 * 300, 200) and new SizedView(v, 200, 300) both give longSide 300 and shortSide 200.
	 */
	public static class SizedView
	{
		View view;
		FloatWindowService service;
		int longSide;
		int shortSide;

		public SizedView(View view, int width, int height)
		{
			super();
			this.view = view;
			this.longSide = Math.max(width, height);
			this.shortSide = Math.min(width, height);
		}

	}

	SizedView content;

	public View setContent(SizedView sizedView)
	{
		this.content = sizedView;
		View view = sizedView.view;
		// Index 0 puts the content before the inflated views, and zero height with weight 1 lets a
		// vertical layout give it whatever height those views leave.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				0);
		params.weight = 1;
		addView(view, 0, params);
		return view;
	}

	public FloatWindowLayout(final Context context)
	{
		super(context);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundResource(R.drawable.gradient_green);
		setContentLayout(R.layout.float_window_big);
		int padding = AppUtils.getDimension(
				R.dimen.normal_spacing);
		setPadding(padding, padding, padding, padding);
		Button closeView = (Button) findViewById(R.id.close);
		Button backView = (Button) findViewById(R.id.back);
		closeView.setOnClickListener(new CloseClickListener(this));
		backView.setOnClickListener(new BackClickListener(this, context));

	}
}
