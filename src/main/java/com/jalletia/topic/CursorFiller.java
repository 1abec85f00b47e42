/*
 * Hands each row of a query to the entry's fillFromCursor.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

/**
 * Fills the entry from each row, so the last row wins.
 */
class CursorFiller implements MyDBManager.RowCallback {
	final TopicRecord.TopicEntry entry;

	CursorFiller(TopicRecord.TopicEntry entry) {
		this.entry = entry;
	}

	@Override
	public void onRow(Cursor cursor) {
		// Each row overwrites the fields written by the one before, so with no rows the entry
		// keeps whatever it held.
		entry.fillFromCursor(cursor);
	}
}
