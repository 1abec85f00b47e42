/*
 * Turns each database row into a list item for KaoJuanAdapter: the row is bound to an Entry, whose
 * title and tip become the item's title and date, and the Entry rides along as payload so a tap
 * can reach its content and answer.
 */
package com.jalletia.zsddq.kaojuan;

import android.database.Cursor;

import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class CursorRowCollector implements MyDBManager.RowCallback
{
	final KaoJuanAdapter owner;
	private final ArrayList list;
	CursorRowCollector(KaoJuanAdapter owner, ArrayList list)
	{
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void onRow(Cursor cursor)
	{
		TopicListLoader.TopicItemInfo book = new TopicListLoader.TopicItemInfo();
		list.add(book);
		KaoJuanAdapter.Entry entry = owner.new Entry();
		entry.bindCursor(cursor);
		book.title = entry.getTitle();
		book.date = entry.tip;	
		book.payload = entry;
	}
}
