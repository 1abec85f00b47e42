/*
 * An abstract three-column MyGridView that draws each ImageTextItem as an ImageText tile and
 * reuses recycled tiles.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A grid of ImageText tiles, three to a row, showing ImageText.ImageTextItem items. styleItem
 * styles each new tile.
 */
public abstract class ImageTextGridView extends MyGridView {
	public ImageTextGridView(Context context) {
		super(context);
		setNumColumns(3);
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		ImageText tile = (ImageText) convertView;
		if (tile == null) {
			tile = new ImageText(getContext());
			// Styling runs only when a tile is created; recycled tiles keep their styling and only
			// get a new title and icon.
			styleItem(tile);
		}
		ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
		tile.setTitle(item.text);
		tile.setIconRes(item.iconRes);
		return tile;
	}

	public void styleItem(ImageText imageText) {
	}
}
