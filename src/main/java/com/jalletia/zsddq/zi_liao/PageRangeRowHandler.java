/*
 * Copies the "min" and "max" columns of a range row into the activity's minId and maxId. The page
 * listeners compare currentPosition against these values to decide when to wrap.
 */
package com.jalletia.zsddq.zi_liao;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class PageRangeRowHandler implements MyDBManager.RowCallback {
	final SanJiContentActivity activity;

	PageRangeRowHandler(SanJiContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRow(Cursor cursor) {
		activity.minId = MyDBManager.getInt(cursor, "min");
		activity.maxId = MyDBManager.getInt(cursor, "max");
	}
}
