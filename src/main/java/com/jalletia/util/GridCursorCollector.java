/*
 * Row callback for a MyDBManager query. It maps each cursor row through a RowMapper and appends
 * the value, in row order, to a list shared with the caller; without a mapper, rows are dropped.
 */
package com.jalletia.util;

import android.database.Cursor;

import java.util.ArrayList;

class GridCursorCollector implements MyDBManager.RowCallback {

	final MyGridView owner;
	private final MyGridView.RowMapper mapper;
	private final ArrayList result;

	GridCursorCollector(MyGridView owner, MyGridView.RowMapper mapper,
			ArrayList result) {
		this.owner = owner;
		this.mapper = mapper;
		this.result = result;
	}

	@Override
	public void onRow(Cursor cursor) {
		if (mapper != null) {
			result.add(mapper.mapRow(cursor));
		}
	}
}
