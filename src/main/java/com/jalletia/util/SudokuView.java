package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.ActivityUtils;

/**
 * A grid of ImageText tiles that hands the tapped item to onItemClick(ImageTextItem).
 */
public abstract class SudokuView extends ImageTextGridView {
	public static class Cell {
		public ImageText.ImageTextItem item;
	}

	/**
	 * The tiles of an ActivityUtils.TabItems; a tap starts the tile's LaunchTarget.
	 */
	public static class ItemGrid extends SudokuView {
		public ItemGrid(Context context) {
			super(context);
		}

		public void setItems(ActivityUtils.TabItems items, int numColumns) {
			setItems(items.items, numColumns);
		}

		@Override
		public void onItemClick(ImageText.ImageTextItem item) {
			ActivityUtils.LaunchTarget target = (ActivityUtils.LaunchTarget) item.targetClass;
			AppUtils.startActivity(getContext(), target.targetClass, target.extras);
		}
	}

	public SudokuView(Context context) {
		super(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onItemClick((ImageText.ImageTextItem) getItemAtPosition(position));
	}

	public abstract void onItemClick(ImageText.ImageTextItem item);
}
