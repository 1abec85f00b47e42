/*
 * Row callback for SearchActivity's query: for each row it reads the title and id columns into a
 * new ItemData and appends it to the list it was given.
 */
package com.jalletia.zsddq.search;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.zsddq.util.SpecialContentListActivity.ItemData;

import java.util.ArrayList;

class SearchRowCollector implements MyDBManager.RowCallback {
	final SearchActivity activity;
	private final ArrayList list;

	SearchRowCollector(SearchActivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onRow(Cursor c) {
		String title = MyDBManager.getString(c, "title");
		int id = MyDBManager.getInt(c, "id");
		this.list.add(new ItemData(title, id));
	}
}
