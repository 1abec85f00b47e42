/*
 * Forwards a tap on a grid cell to the grid's onEntryOpen for the item that the cell was built
 * with.
 */
package com.jalletia.grid_view;

import android.view.View;

/**
 * A tap on a cell opens the entry it shows.
 */
class ItemClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the grid that made the listener can be reached from it.
	 */
	final IconTextGridView grid;
	private final IconTextGridView.IconTextItem item;

	ItemClickListener(IconTextGridView grid, IconTextGridView.IconTextItem item) {
		this.grid = grid;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		grid.onEntryOpen(item);
	}
}
