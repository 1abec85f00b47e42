/*
 * Shows strings as a grid of tappable cells, eachLineItems to a horizontal row, with one cell
 * marked as selected. setItems builds the rows and gives every cell a ChoiceItemClickListener that
 * shares this layout's selectedItem field, so a tap moves the checked look to the new cell and
 * reports its text.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 按行摆放若干个选项。
 */
public class ChoiceGridLayout extends MyLinearLayout {
	/**
	 * The cell that currently shows as checked. It is set by setItems when a preselected text
	 * matches and by ChoiceItemClickListener on each tap.
	 */
	ChoiceItemView selectedItem = null;

	public ChoiceGridLayout(Context context) {
		super(context);

		setBackgroundResource(R.drawable.white_border_gray);
	}

	/**
	 * eachLineItems must be positive, because zero makes the modulo throw ArithmeticException. The
	 * preselected cell is found by equals on its text, so a null selectedItem leaves every cell
	 * unchecked.
	 */
	public void setItems(ArrayList<String> items,int eachLineItems ,
			final String selectedItem, final OnItemSelectedListener listener) {

		int size = items.size();

		// Width 0 with weight 1 gives every cell in a row the same width; filler cells use the
		// same params so they line up with the real cells.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				AppUtils.getDimen(R.dimen.dp45));
		params.weight = 1;

		LinearLayout lastLine = null;
		for (int i = 0; i < size; i++) {

			ChoiceItemView item;
			if (i % eachLineItems == 0) {
				lastLine = new LinearLayout(getContext());
				lastLine.setOrientation(LinearLayout.HORIZONTAL);

				addView(lastLine, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}
			item = new ChoiceItemView(getContext());
			item.setOnClickListener(new ChoiceItemClickListener(this
					,listener));
			item.setText(items.get(i));

			if (selectedItem != null && selectedItem.equals(items.get(i))) {
				item.setChecked(true);

				this.selectedItem = item;
			} else {
				item.setChecked(false);
			}

			lastLine.addView(item, params);
		}

		// 最后一行加上占位view
		int blankCount = size % eachLineItems;
		// Example: 7 items at 3 per row leave 1 in the last row, so 2 blanks are added; a full
		// last row gets none. The blanks use the unchecked background so they look like empty
		// cells.
		blankCount = blankCount == 0 ? 0 : eachLineItems - blankCount;
		for (int i = 0; i < blankCount; i++) {
			TextView text = new TextView(getContext());
			text.setBackgroundResource(R.drawable.sub_ment_uhchecked);
			lastLine.addView(text, params);
		}
	}

	public static interface OnItemSelectedListener {
		public void onItemSelected(String name);
	}

	public static class ChoiceItemView extends TextView {
		public ChoiceItemView(Context context) {
			super(context);

			setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

			setGravity(Gravity.CENTER);
		}

		/**
		 * Checked shows red text on the checked background; unchecked shows black text on the
		 * unchecked one.
		 */
		void setChecked(boolean checked) {
			if (checked) {
				setTextColor(AppUtils.getColor(R.color.red));
				setBackgroundResource(R.drawable.sub_ment_checked);
			} else {
				setTextColor(AppUtils.getColor(R.color.black));
				setBackgroundResource(R.drawable.sub_ment_uhchecked);
			}
		}
	}

}
