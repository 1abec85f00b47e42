/*
 * Loads exam papers from the local database into the topic list and opens one on tap. loadData
 * empties the current items and runs the query, CursorRowCollector turns each row into an item
 * carrying an Entry, and onItemClick unpacks that Entry into the extras that
 * KaoJuanNeiRongActivity reads.
 */
package com.jalletia.zsddq.kaojuan;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.zsddq.R;

import java.util.ArrayList;

public class KaoJuanAdapter extends TopicListLoader
{

	public KaoJuanAdapter(Context context)
	{
		super(context);
	}

	@Override
	public Object loadData(String sql, int offset) {
		clearItems();
		final ArrayList<TopicItemInfo> books = new ArrayList<TopicItemInfo>();
		MyDBManager.query(sql, new CursorRowCollector(this, books));
		return books;
	}
	
	/**
	 * Entry is an inner class, so CursorRowCollector builds it through owner.new Entry(); its
	 * fields mirror the columns read in bindCursor.
	 */
	public class Entry {
		String year;
		String subjectName;
		String tip;
		String content;
		String answer;
		String area;
		
		public String getTitle() {
			// The parts are joined with nothing between them: year "2019", area "A" and subject
			// "B" give "2019AB", and a null part shows as "null".
			return String.format("%s%s%s", year, area, subjectName);
		}
		
		public void bindCursor(Cursor cursor) {
			this.year = MyDBManager.getString(cursor, "year");
			this.subjectName = MyDBManager.getString(cursor, "subject_name");
			this.tip = MyDBManager.getString(cursor, "tip");
			this.content = MyDBManager.getString(cursor, "content");
			this.answer = MyDBManager.getString(cursor, "answer");
			this.area = MyDBManager.getString(cursor, "area");
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id)
	{
		TopicItemInfo item = (TopicItemInfo) getItem(pos);
		Entry entry = (Entry) item.payload;
		// content goes under the url key; answer goes under activity_data, which loadTopic splits
		// into answer images; tip goes under chat_tip, which DownloadClickListener saves as the
		// date.
		Bundle kaoJuan = KaoJuanNeiRongActivity.createBundle(item.title);
		kaoJuan.putString(AppUtils.getString(R.string.url), entry.content);
		kaoJuan.putString(AppUtils.getString(R.string.activity_data), entry.answer);
		kaoJuan.putString(AppUtils.getString(R.string.chat_tip), entry.tip);
		AppUtils.startActivity(getContext(), KaoJuanNeiRongActivity.class, kaoJuan);
	}
}
