/*
 * Keeps one static SQLiteDatabase handle: open installs or upgrades it from the app's assets, and
 * query, exists and countRows then read it, so open must have run first. quote and joinQuoted
 * build SQL text, and getString and getInt read columns by name.
 */
package com.jalletia.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

/**
 * The app's one SQLite database. open installs it from the asset of the same name, which ships
 * without its 16-byte file header (FileUtils.copyAssetDatabaseToFile adds it back).
 */
public class MyDBManager {
	public interface RowCallback {
		void onRow(Cursor cursor);
	}

	private static SQLiteDatabase database;

	/**
	 * The installed copy carries the app's version code as its user_version. A copy from an older
	 * version is replaced by the asset; of each item's table (item.name) the rows that match its
	 * filter (item.value, a WHERE clause; empty or null keeps all) move into the new copy, and a
	 * table the asset lacks is made again first.
	 */
	public static void open(Context context, String name, ArrayList<AppUtils.FileItem> items) {
		// Drops any earlier handle first, so repeated calls leave only one handle to the file.
		close();
		File file = context.getDatabasePath(name);
		int version = getVersionCode(context);
		if (file.exists()) {
			database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
			// Up to date: the handle stays open and the asset is not read.
			if (database.getVersion() >= version)
				return;
		}
		file.getParentFile().mkdirs();
		// The asset is built beside the live file under a .new name, so the old rows can still be
		// read while the new copy is filled.
		String fresh = file.getPath() + ".new";
		FileUtils.copyAssetDatabaseToFile(context, name, fresh);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(fresh, null, SQLiteDatabase.OPEN_READWRITE);
		// Non-null only when an older copy was opened above; a first install has no rows to keep.
		if (database != null) {
			for (AppUtils.FileItem item : items)
				keepRows(database, db, item.name, item.value);
			close();
		}
		// Stamped before the rename, so the next open sees this version and returns early.
		db.setVersion(version);
		db.close();
		FileUtils.deleteFile(file.getPath());
		// The old file was deleted just before, so the rename puts the fresh copy in its place.
		new File(fresh).renameTo(file);
		database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	private static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Without package info the version counts as 1.
			return 1;
		}
	}

	private static void keepRows(SQLiteDatabase from, SQLiteDatabase to, String table, String filter) {
		// max over no rows gives null, which ifnull turns into an empty string, so the query
		// always returns one row and an empty result means the old copy has no such table.
		String create = DatabaseUtils.stringForQuery(from,
				"select ifnull(max(sql), '') from sqlite_master where type = 'table' and name = ?", new String[] { table });
		if (create.length() == 0)
			return;
		if (DatabaseUtils.longForQuery(to, "select count(*) from sqlite_master where type = 'table' and name = ?",
				new String[] { table }) == 0)
			to.execSQL(create);
		// The filter is appended as written, so it must be a whole clause such as "where x = 1";
		// null or empty selects every row.
		Cursor cursor = from.rawQuery("select * from " + table + " " + (filter == null ? "" : filter), null);
		try {
			while (cursor.moveToNext()) {
				ContentValues values = new ContentValues();
				DatabaseUtils.cursorRowToContentValues(cursor, values);
				// Replace lets a kept row overwrite an asset row with the same primary or unique
				// key.
				to.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			}
		} finally {
			cursor.close();
		}
	}

	public static SQLiteDatabase getDatabase() {
		return database;
	}

	public static void close() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	/**
	 * Calls back once for each row of the result, with the cursor on that row; args fill the
	 * sql's ? parameters.
	 */
	public static void query(String sql, RowCallback callback, String... args) {
		Cursor cursor = database.rawQuery(sql, args);
		try {
			while (cursor.moveToNext())
				callback.onRow(cursor);
		} finally {
			cursor.close();
		}
	}

	public static boolean exists(String sql, String... args) {
		Cursor cursor = database.rawQuery(sql, args);
		try {
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	public static int countRows(String table, String column) {
		// count(column) skips nulls in that column; passing * counts every row.
		return (int) DatabaseUtils.longForQuery(database, "select count(" + column + ") from " + table, null);
	}

	/**
	 * A complete SQL string literal: abc gives 'abc', it's gives 'it''s'.
	 */
	public static String quote(String value) {
		// A null value becomes the bare SQL keyword null, without quotes.
		return value == null ? "null" : DatabaseUtils.sqlEscapeString(value);
	}

	public static String joinQuoted(ArrayList<String> values) {
		StringBuilder sb = new StringBuilder();
		for (String value : values) {
			if (sb.length() > 0)
				sb.append(",");
			sb.append(quote(value));
		}
		// For a list of abc and null this gives 'abc',null; an empty list gives an empty string.
		return sb.toString();
	}

	public static String getString(Cursor cursor, String column) {
		// Throws IllegalArgumentException when the result has no column of that name.
		return cursor.getString(cursor.getColumnIndexOrThrow(column));
	}

	public static int getInt(Cursor cursor, String column) {
		return cursor.getInt(cursor.getColumnIndexOrThrow(column));
	}
}
