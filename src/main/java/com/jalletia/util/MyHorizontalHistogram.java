package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Horizontal bars, one under another, each as long as its value against the same maximum.
 */
public class MyHorizontalHistogram extends MyLinearLayout {
	public static class BarData {
		public String label;
		public int value;
	}

	/**
	 * True until the first bar is made.
	 */
	boolean firstItem;

	public MyHorizontalHistogram(Context context) {
		super(context);
	}

	public void setItems(ArrayList<BarData> items, int max) {
		removeAllViews();
		firstItem = true;
		HistogramViewFactory factory = new HistogramViewFactory(this, max);
		for (BarData item : items)
			addView(factory.createView(item));
	}

	/**
	 * One row: label, bar, value.
	 */
	public class BarView extends MyLinearLayout {
		private int max;
		private int barHeight;

		public BarView(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
		}

		/**
		 * A barHeight of -1 (MATCH_PARENT) makes the bar as high as the row.
		 */
		public void setRange(int max, int barHeight) {
			this.max = max;
			this.barHeight = barHeight;
		}

		public void setData(BarData data) {
			TextView label = new TextView(getContext());
			label.setText(data.label);
			addView(label);
			View bar = new View(getContext());
			bar.setBackgroundColor(0xff3f8fd2);
			addView(bar, new LayoutParams(0, barHeight, data.value));
			addView(new View(getContext()), new LayoutParams(0, barHeight, max - data.value));
			TextView value = new TextView(getContext());
			value.setText(String.valueOf(data.value));
			addView(value);
		}
	}
}
