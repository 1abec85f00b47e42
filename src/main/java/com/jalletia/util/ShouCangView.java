/*
 * Shows a star image whose picture follows the checked field. The click listener and the owner's
 * listener share that field, and setChecked and setIcons keep the image in step with it.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The favourite star: a tap toggles it, tells the listener and shows a toast
 * (ShouCangClickListener).
 */
public class ShouCangView extends ImageView {
	public interface OnCheckListener {
		void onCheck(boolean checked);
	}

	boolean checked;
	OnCheckListener listener;
	private int checkedRes = R.drawable.star_checked_gray;
	private int uncheckedRes = R.drawable.start_unchecked_gray;

	public ShouCangView(Context context) {
		this(context, null);
	}

	public ShouCangView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new ShouCangClickListener(this));
		// The unchecked icon shows from the start.
		setChecked(false);
	}

	public void setIcons(int checkedRes, int uncheckedRes) {
		this.checkedRes = checkedRes;
		this.uncheckedRes = uncheckedRes;
		// Redraws with the new icons in the current state.
		setChecked(checked);
	}

	public void setChecked(boolean checked) {
		// setChecked itself never calls the listener.
		this.checked = checked;
		setImageResource(checked ? checkedRes : uncheckedRes);
	}

	public void setOnCheckListener(OnCheckListener listener) {
		this.listener = listener;
	}
}
