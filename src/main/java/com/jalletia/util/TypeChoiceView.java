/*
 * Builds a grid of TextView choices from TypeChoiceData, cols to a row, and gives each one a
 * TypeChoiceSelector. A click repaints the items through showChecked and then hands the choice on.
 * items keeps the views in order, so a position maps straight to its view. setChoices clears the
 * old views first, so it can be called again to rebuild the grid.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A single choice among labelled items, cols to a row. A click checks the item and then reports it.
 */
public class TypeChoiceView extends MyLinearLayout {
	public static class TypeChoiceData {
		public String label;
		public Object value;

		public TypeChoiceData() {
		}

		public TypeChoiceData(String label, Object value) {
			this.label = label;
			this.value = value;
		}
	}

	public interface OnChoiceListener {
		void onChoice(int position, TypeChoiceSelector selector, TypeChoiceData data);
	}

	/**
	 * Click handler for one item, remembering its position and data for the report made after the
	 * repaint.
	 */
	public static class TypeChoiceSelector implements View.OnClickListener {
		final TypeChoiceView view;
		final int position;
		final OnChoiceListener listener;
		final TypeChoiceData data;

		TypeChoiceSelector(TypeChoiceView view, int position, TypeChoiceData data, OnChoiceListener listener) {
			this.view = view;
			this.position = position;
			this.data = data;
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			view.showChecked(position);
			// The report goes through AppUtils.postDelayed with no delay, as a TypeChoiceRunnable,
			// rather than being made inside the click.
			AppUtils.postDelayed(new TypeChoiceRunnable(this, data), 0);
		}
	}

	/**
	 * Set only by setChoices: clicks repaint through showChecked but leave this value as it was.
	 */
	int checkedType;
	final ArrayList<TextView> items = new ArrayList<TextView>();

	public TypeChoiceView(Context context) {
		super(context);
	}

	public TypeChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setChoices(int selected, ArrayList<TypeChoiceData> choices, int cols, OnChoiceListener listener) {
		removeAllViews();
		items.clear();
		LinearLayout row = null;
		for (int i = 0; i < choices.size(); i++) {
			// A new row starts at every multiple of cols: with cols 3, items 0–2 fill the first
			// row and 3–5 the second. cols must be above 0.
			if (i % cols == 0) {
				row = new LinearLayout(getContext());
				// Equal columns as wide as the widest choice, when the view is left to its content.
				row.setMeasureWithLargestChildEnabled(true);
				addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}
			TextView item = new TextView(getContext());
			item.setGravity(Gravity.CENTER);
			item.setPadding(AppUtils.getDimen(R.dimen.dp10), AppUtils.getDimen(R.dimen.dp2d5), AppUtils.getDimen(R.dimen.dp10), AppUtils.getDimen(R.dimen.dp2d5));
			item.setText(choices.get(i).label);
			item.setOnClickListener(new TypeChoiceSelector(this, i, choices.get(i), listener));
			// Width 0 with weight 1 shares each row's width evenly. With 5 items and cols 3, the
			// two items of the last row each take half of it.
			row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			items.add(item);
		}
		checkedType = selected;
		// A selected value of -1, or one past the last item, leaves every item in the normal
		// colours.
		showChecked(selected);
	}

	void showChecked(int position) {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setBackgroundColor(AppUtils.getColor(i == position ? R.color.type_choice_checked : R.color.type_choice_normal));
			// The checked item gets white text on the checked colour; the others get the body text
			// colour.
			items.get(i).setTextColor(i == position ? Color.WHITE : AppUtils.getColor(R.color.font_zheng_wen2));
		}
	}
}
