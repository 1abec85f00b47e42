/*
 * Builds a horizontal, vertically centered row whose last child is always the arrow. Content added
 * with addContentLayout goes in front at index 0 with weight 1, and a right view goes just before
 * the arrow. create builds the row with an arrow drawable and an optional right view.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

/**
 * A list row: its content, then an optional right view, then an arrow.
 */
public class ArrowListItemFactory extends MyLinearLayout {
	private final ImageView arrowView;
	private View rightView;

	ArrowListItemFactory(Context context, int arrowRes) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		arrowView = new ImageView(context);
		arrowView.setImageResource(arrowRes);
		addView(arrowView);
	}

	/**
	 * rightView, if given, is placed before the arrow (see setRightView).
	 */
	public static ArrowListItemFactory create(Context context, int arrowRes, View rightView) {
		ArrowListItemFactory item = new ArrowListItemFactory(context, arrowRes);
		if (rightView != null)
			item.setRightView(rightView);
		return item;
	}

	/**
	 * Inflates the layout as the row's content, which takes the width the other views leave.
	 */
	public View addContentLayout(int layoutId) {
		// Inflating against this row with attach false gives the content LinearLayout params;
		// those are replaced by zero width and weight 1, so it fills what the other children
		// leave.
		View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		addView(content, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return content;
	}

	/**
	 * As addContentLayout, with the content that high.
	 */
	public View addTextView(int layoutId, int height) {
		View content = addContentLayout(layoutId);
		// The params are changed in place after addView, and the next layout pass picks up the
		// height.
		content.getLayoutParams().height = height;
		return content;
	}

	public void hideArrow() {
		arrowView.setVisibility(GONE);
	}

	public void setRightView(View view) {
		rightView = view;
		// The view is inserted at the arrow's index and pushes the arrow one place on. Calling
		// this twice adds both views, while getRightView returns only the last.
		addView(view, getChildCount() - 1);
	}

	public View getRightView() {
		return rightView;
	}
}
