/*
 * Gives composite views a LinearLayout base that can inflate a layout into itself and can insert a
 * run of equally wide choice views at a given child index.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * The base of the app's composite views: a LinearLayout (vertical unless a layout says otherwise)
 * that inflates its content into itself.
 */
public class MyLinearLayout extends LinearLayout {
	/**
	 * Makes the view for one item of a list of choices.
	 */
	public interface ViewFactory {
		View createView(Object item);
	}

	public MyLinearLayout(Context context) {
		super(context);
		// Only this constructor forces vertical; the attrs one leaves orientation to the XML.
		setOrientation(VERTICAL);
	}

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContentLayout(int layoutId) {
		// Attached to this view, so the layout's views join the existing children at the end.
		LayoutInflater.from(getContext()).inflate(layoutId, this, true);
	}

	/**
	 * Puts one view per choice, made by the factory, from child index on, sharing the width.
	 */
	public void addTypeChoices(int index, ArrayList<TypeChoiceView.TypeChoiceData> choices, ViewFactory factory) {
		for (TypeChoiceView.TypeChoiceData choice : choices)
			addView(factory.createView(choice), index++, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}
}
