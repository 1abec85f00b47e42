/*
 * Stacks a TypeChoiceView above the list that the choices steer. setChoices fills the choice view
 * and marks the entry whose value equals this view's tag. setListView attaches the list below it
 * through AppUtils.bindLoader.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A row of choices, none checked at first unless the tag names one, above the list they steer.
 */
public class TypeChoiceContainer extends MyLinearLayout {
	final TypeChoiceView choiceView;

	public TypeChoiceContainer(Context context) {
		this(context, null);
	}

	public TypeChoiceContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		choiceView = new TypeChoiceView(context);
		addView(choiceView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * The choice whose value is the container's tag (android:tag in a layout) starts checked.
	 */
	public void setChoices(ArrayList<TypeChoiceView.TypeChoiceData> choices, TypeChoiceView.OnChoiceListener listener) {
		int checked = -1;
		// Every value must be non-null for equals to be called. When several values equal the tag,
		// the last one wins; with no tag or no match, checked stays -1 and no choice is marked.
		for (int i = 0; i < choices.size(); i++)
			if (choices.get(i).value.equals(getTag()))
				checked = i;
		// cols is the number of choices, so all of them go into a single row.
		choiceView.setChoices(checked, choices, choices.size(), listener);
	}

	public void setListView(View list) {
		AppUtils.bindLoader(this, list);
	}
}
