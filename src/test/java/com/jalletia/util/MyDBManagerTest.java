/*
 * Checks MyDBManager, which installs a database from the app's assets and opens it. Its FileItem
 * list says what to keep from an installed copy when the asset replaces that copy. The main test
 * marks rows and adds a user table, then reopens at the same version and sees nothing change. It
 * then sets the version to 0 so the next open replaces the copy. Other tests check that a missing
 * asset installs nothing and that quote builds SQL literals.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyDBManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		// MyDBManager keeps its database in static state, so every test ends by closing it and the
		// next test starts with a fresh open.
		MyDBManager.close();
	}

	private static ArrayList<AppUtils.FileItem> items() {
		ArrayList<AppUtils.FileItem> items = new ArrayList<AppUtils.FileItem>();
		// For gzyw, only the rows matching this where clause are carried into a replacing copy:
		// here, the rows whose shoucang_int or level_int is not zero.
		items.add(new AppUtils.FileItem("gzyw", "where shoucang_int != 0 or level_int != 0"));
		// A null clause for shiti, a table the user creates later in the test, keeps that table
		// whole across the replacement.
		items.add(new AppUtils.FileItem("shiti", null));
		return items;
	}

	/**
	 * Returns the first column of every row, each followed by ';'. One row holding x gives "x;"
	 * and no rows give an empty string.
	 */
	private static String column(String sql) {
		final StringBuilder out = new StringBuilder();
		MyDBManager.query(sql, new MyDBManager.RowCallback() {
			public void onRow(Cursor cursor) {
				out.append(cursor.getString(0)).append(';');
			}
		});
		return out.toString();
	}

	@Test
	public void installsFromAssetsAndKeepsMarkedRowsAndUserTablesWhenReplaced() {
		MyDBManager.open(context, "pic", items());
		assertEquals("《沁园春·长沙》;", column("select title from gzyw where id = 1"));
		MyDBManager.getDatabase().execSQL("update gzyw set shoucang_int = 1, content = 'mine' where id = 1");
		MyDBManager.getDatabase().execSQL("update gzyw set content = 'lost' where id = 2");
		MyDBManager.getDatabase().execSQL("create table shiti (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT)");
		MyDBManager.getDatabase().execSQL("insert into shiti (question) values ('q1')");

		// Same version: the installed copy stays as it is.
		MyDBManager.open(context, "pic", items());
		// The unmarked edit to row 2 survives, which shows that an open at the same version copies
		// nothing.
		assertEquals("lost;", column("select content from gzyw where id = 2"));

		// An older copy is replaced by the asset, keeping the marked row and the user's table.
		MyDBManager.getDatabase().setVersion(0);
		MyDBManager.open(context, "pic", items());
		assertEquals("1;mine;", column("select shoucang_int || ';' || content from gzyw where id = 1"));
		// Row 2 was not marked, so its edit is gone after the replacement.
		assertFalse(column("select content from gzyw where id = 2").contains("lost"));
		assertEquals("q1;", column("select question from shiti"));
		assertTrue(MyDBManager.exists("select * from shiti where question = ?", "q1"));
		assertEquals(8, MyDBManager.countRows("gzyw", "id"));
	}

	@Test
	public void missingAssetInstallsNothing() {
		File dst = new File(context.getCacheDir(), "none");
		// copyAssetDatabaseToFile reports false and leaves no file behind when the asset doesn't
		// exist.
		assertFalse(FileUtils.copyAssetDatabaseToFile(context, "none", dst.getPath()));
		assertFalse(dst.exists());
	}

	@Test
	public void quoteMakesCompleteLiterals() {
		// quote doubles each single quote and wraps the text in quotes, while null becomes the
		// bare SQL word null.
		assertEquals("'it''s'", MyDBManager.quote("it's"));
		assertEquals("null", MyDBManager.quote(null));
		ArrayList<String> names = new ArrayList<String>();
		names.add("a");
		names.add("b'c");
		// joinQuoted quotes each string as quote does and separates them with commas.
		assertEquals("'a','b''c'", MyDBManager.joinQuoted(names));
	}
}
