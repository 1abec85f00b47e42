/*
 * Toggles a star image on tap and reports the new state to the subclass's onSavedChanged.
 */
package com.jalletia.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * The favourite star of a page: a tap toggles it and tells onSavedChanged, which keeps the change.
 */
public abstract class TopicSaveItem extends ImageView implements View.OnClickListener {
	boolean saved;

	public TopicSaveItem(Context context) {
		this(context, null);
	}

	public TopicSaveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A minimum width of 50dp keeps the tap target wide.
		setMinimumWidth(AppUtils.getDimen(R.dimen.dp50));
		setOnClickListener(this);
		// Every star starts unsaved; the owner has to call setSaved to show a stored state.
		setSaved(false);
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
		// The image always matches the saved flag, since both change only here.
		setImageResource(saved ? R.drawable.star_checked_gray : R.drawable.start_unchecked_gray);
	}

	@Override
	public void onClick(View v) {
		// The flag flips before the callback, so isSaved is the new state.
		setSaved(!saved);
		onSavedChanged(saved);
	}

	public abstract void onSavedChanged(boolean isSaved);
}
