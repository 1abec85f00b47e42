/*
 * Creates and accesses the record table, where each row is one record keyed by notebook type and
 * owner. Queries quote their values and map rows through RecordCursorMapper; inserts flatten the
 * image list into one string column.
 */
package com.jalletia.zsddq.memorandum;

import com.jalletia.util.MyDBManager;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordDao {
	public static String TABLE_NAME = "memorandum_record";
	public static void createTable() {
		String sql = String.format(
				"CREATE TABLE IF NOT EXISTS %s (" +
						"id INTEGER PRIMARY KEY AUTOINCREMENT, " +
						"type TEXT, owner TEXT,  " +
						"title Text," +
						"content TEXT, " +
						"time TEXT, " +
						"img_list TEXT)", TABLE_NAME);

		MyDBManager.getDatabase().execSQL(sql);
	}

	/**
	 * Serializable so the edit screen can pass it back in a result Bundle.
	 */
	public static class Record implements Serializable {
		private static final long serialVersionUID = 1L;
		public int id;
		public String type;
		public String owner;
		public String title;
		public String content;
		/**
		 * Stored in a TEXT column and parsed back to a long on read.
		 */
		public long time;
		public ArrayList<String> images = new ArrayList<String>();
	}
	
	/**
	 * Newest first by id; returns an empty list when nothing matches.
	 */
	ArrayList<Record> queryRecords(String type, String owner) {
		ArrayList<Record> ret = new ArrayList<Record>();
		String sql = String.format(
				"select * from %s where type = %s and owner = %s order by id desc",
				TABLE_NAME, MyDBManager.quote(type),
				MyDBManager.quote(owner));
		MyDBManager.query(sql, new RecordCursorMapper(this, ret));
		return ret;
	}
	
	public void deleteRecord(int id) {
		String sql = String.format("delete from %s where id = %d",
				TABLE_NAME, id);
		MyDBManager.getDatabase().execSQL(sql);
	}
	
	public void insertRecord(Record record) {
		// image paths are stored as one ';'-separated string
		StringBuilder imgList = new StringBuilder();
		// Each path is followed by ';', so [a, b] is stored as "a;b;" and an empty list as an
		// empty string.
		for (String img : record.images)
			imgList.append(img).append(";");
		String sql = String
				.format("insert into %s (type, owner, title, content, time, img_list) values (%s, %s, %s, %s, %s, %s)",
						TABLE_NAME,
						MyDBManager.quote(record.type),
						MyDBManager.quote(record.owner),
						MyDBManager.quote(record.title),
						MyDBManager.quote(record.content),
						MyDBManager.quote(String.valueOf(record.time)),
						MyDBManager.quote(imgList.toString()));
		MyDBManager.getDatabase().execSQL(sql);
	}
}
