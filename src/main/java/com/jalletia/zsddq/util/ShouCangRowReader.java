/*
 * Turns each database row into a title and id item, appended to the shared list of a saved-items
 * list view.
 */
package com.jalletia.zsddq.util;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class ShouCangRowReader implements MyDBManager.RowCallback {

	final SpecialContentListActivity.ShouCangListView view;

	ShouCangRowReader(SpecialContentListActivity.ShouCangListView view) {
		this.view = view;
	}

	@Override
	public void onRow(Cursor c) {
		String title = MyDBManager.getString(c, "title");
		int id = MyDBManager.getInt(c, "id");
		// Rows are appended in cursor order, and nothing here clears the list first.
		view.items.add(new SpecialContentListActivity.ItemData(title, id));
	}
}
