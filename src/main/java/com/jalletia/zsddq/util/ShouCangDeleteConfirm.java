package com.jalletia.zsddq.util;

import com.jalletia.util.ShouCangView;

class ShouCangDeleteConfirm implements ShouCangView.OnCheckListener {

	final SpecialContentListActivity.ShouCangListView view;
	private final int position;

	ShouCangDeleteConfirm(SpecialContentListActivity.ShouCangListView view, int position) {
		this.view = view;
		this.position = position;
	}

	@Override
	public void onCheck(boolean needConfirm) {
		// Deletes only once no confirmation is pending. The index was fixed when the listener was
		// made, so the list must not have shifted since.
		if (!needConfirm) {
			SpecialContentListActivity.ItemData item = view.items.remove(position);
			view.setItems(view.items);
			// The favourite flag is cleared by the row id kept in the item, not by the list index.
			ApkUtil.updateFavorite(item.position, false);
		}
	}
}
