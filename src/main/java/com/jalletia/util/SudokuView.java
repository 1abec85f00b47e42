/*
 * Turns the grid's raw AdapterView click into a typed call, so subclasses implement only
 * onItemClick(ImageTextItem).
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * A grid of ImageText tiles that hands the tapped item to onItemClick(ImageTextItem).
 */
public abstract class SudokuView extends ImageTextGridView {
	public static class Cell {
		public ImageText.ImageTextItem item;
	}

	public SudokuView(Context context) {
		super(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid's items must be ImageTextItem objects, or this cast throws ClassCastException.
		onItemClick((ImageText.ImageTextItem) getItemAtPosition(position));
	}

	public abstract void onItemClick(ImageText.ImageTextItem item);
}
