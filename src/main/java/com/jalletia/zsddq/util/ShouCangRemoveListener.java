/*
 * Watches the star on a favourites row and removes the entry when the star is unchecked.
 */
package com.jalletia.zsddq.util;

import com.jalletia.util.ShouCangView;

class ShouCangRemoveListener implements ShouCangView.OnCheckListener {

	final SpecialContentListActivity.ShouCangListView view;
	/**
	 * The row's index in view.items when it was bound.
	 */
	private final int position;

	ShouCangRemoveListener(SpecialContentListActivity.ShouCangListView view, int position) {
		this.view = view;
		this.position = position;
	}

	@Override
	public void onCheck(boolean checked) {
		// Deletes when the star is unchecked. The listener is made at each bind of the
		// row, so the index is the row's current one.
		if (!checked) {
			// remove(int) takes out the entry at that index and returns it, so the id is still
			// there for the update below.
			SpecialContentListActivity.ItemData item = view.items.remove(position);
			// The same list is set again so the view redraws without the removed row.
			view.setItems(view.items);
			// The favourite flag is cleared by the row id kept in the item, not by the list index.
			ApkUtil.updateFavorite(item.id, false);
		}
	}
}
