/*
 * Holds topic entries read from the local_topic table and builds the HTML shown for them;
 * buildHtml prepends a body style and, optionally, the title and date.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

public class TopicRecord {
	/**
	 * Entry fields start as this empty string, so an entry holds no null before it is filled.
	 */
	public static final String EMPTY = "";
	
	public static class TopicEntry  {
		public String title = EMPTY;
		public String date = EMPTY;
		public String author = EMPTY;
		public String content = EMPTY;
		
		public void fillFromCursor(Cursor cursor){
			author = MyDBManager.getString(cursor, "author");
			title = MyDBManager.getString(cursor, "title");
			content = MyDBManager.getString(cursor, "content");
			date = MyDBManager.getString(cursor, "date");
		}
		
		/**
		 * Returns a new entry even when no row matches, leaving its fields empty; CursorFiller
		 * fills it from the query result.
		 */
		public static TopicRecord.TopicEntry queryOne(String sql, String... args) {
			TopicEntry topic = new TopicEntry();
			MyDBManager.query(sql, new CursorFiller(topic), args);
			return topic;
		}
		
		public static TopicEntry findById(int id){
			String sql = String.format("select * from local_topic where id = %d", id);
			return queryOne(sql);
		}

		public static TopicEntry findByTitleAndType(String type, String title){
			// Title and type pass through MyDBManager.quote before going into the SQL text.
			String sql = String.format("select * from local_topic where title = %s and type = %s", 
					MyDBManager.quote(title), MyDBManager.quote(type));
			return queryOne(sql);
		}

	}
	
	public static String buildHtml(TopicEntry topicEntry, boolean highlightLinks,
			boolean addTitle) {
		StringBuilder buf = new StringBuilder();
		// %% yields a literal percent sign, so the rule reads line-height:180%.
		String style = String.format("<style>body {color:%s; " +
				"line-height:180%%}</style>", AppUtils.getString(R.string.font_zheng_wen2));
		buf.append(style);
		if(addTitle){
			buf.append(String.format("<h3 align=\"center\"><font color=\"#663300\">%s</font></h3>",
					topicEntry.title));
			buf.append(String.format("<p align=\"right\"><h7><font color=\"#946a3f\">%s   </font></h7></p>",
					topicEntry.date));
		}
		// Renaming href leaves the anchors without targets; content must not be null on this path.
		if(highlightLinks){
			buf.append(topicEntry.content.replace("href", "hxrxexf"));
		}else{
			buf.append(topicEntry.content);
		}
		return buf.toString();
	}
	
	public static String buildHtmlDefault(TopicEntry item){
		return buildHtml
				(item, true, true);
	}
	
}
