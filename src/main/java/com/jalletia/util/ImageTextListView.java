/*
 * Shows a list of ImageText.ImageTextItem entries as stacked full-width ImageTextItemView rows and
 * rebuilds every row on each call.
 */
package com.jalletia.util;

import android.content.Context;

import java.util.ArrayList;

public class ImageTextListView extends MyLinearLayout {

	public ImageTextListView(Context context) {
		super(context);

	}

	public void setItems(ArrayList<ImageText.ImageTextItem> listItems) {
		setItemsWithMinHeight(listItems, -2);
	}

	// minHeight 为 -2 时不设置最小高度
	public void setItemsWithMinHeight(ArrayList<ImageText.ImageTextItem> listItems, int minHeight) {

		int size = listItems.size();

		// Clearing first makes each call replace the earlier rows instead of adding to them.
		removeAllViews();

		for (int i = 0; i < size; i++) {

			ImageText.ImageTextItem item = listItems.get(i);
			ImageTextItemView itemView = new ImageTextItemView(getContext());
			itemView.bind(item);
			// Any other value, for example 120, becomes each row's minimum height in pixels.
			if (minHeight != -2) itemView.setMinimumHeight(minHeight);
			
			addView(itemView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}
}
