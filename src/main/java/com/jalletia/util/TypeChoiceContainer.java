package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A row of choices, none checked at first, above the list they steer.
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
		addView(choiceView, -1, -2);
	}

	public void setChoices(ArrayList<TypeChoiceView.TypeChoiceData> choices, TypeChoiceView.OnChoiceListener listener) {
		choiceView.setChoices(-1, choices, choices.size(), listener);
	}

	public void setListView(View list) {
		AppUtils.bindLoader(this, list);
	}
}
