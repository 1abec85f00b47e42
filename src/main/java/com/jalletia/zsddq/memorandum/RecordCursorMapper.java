/*
 * Turns each row of a record query into a RecordDao.Record and appends it to the caller's list,
 * keeping the order the rows arrive in.
 */
package com.jalletia.zsddq.memorandum;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

class RecordCursorMapper implements MyDBManager.RowCallback {

	private final ArrayList records;
	final RecordDao dao;
	
	RecordCursorMapper(RecordDao dao, ArrayList records) {
		this.dao = dao;
		this.records = records;
	}
	@Override
	public void onRow(Cursor cursor) {
		RecordDao.Record record = new RecordDao.Record();
		records.add(record);
		record.title = MyDBManager.getString(cursor, "title");
		record.content = MyDBManager.getString(cursor, "content");
		// Time is stored as text and parsed back to a long here.
		record.time = Long.parseLong(MyDBManager.getString(cursor, "time"));
		record.type = MyDBManager.getString(cursor, "type");
		record.owner = MyDBManager.getString(cursor, "owner");
		record.id = MyDBManager.getInt(cursor, "id");
		// Splits the ';'-joined paths and skips empty pieces, so "a;b;" gives a and b and an empty
		// column gives no images.
		for (String img : MyDBManager.getString(cursor, "img_list").split(";"))
			if (!StringUtil.isEmpty(img))
				record.images.add(img);
	}
}
