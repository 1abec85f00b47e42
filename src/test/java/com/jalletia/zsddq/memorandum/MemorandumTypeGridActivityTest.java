/*
 * Tests the 记事本 tab's notebook grid. Notebooks are added through the 新增记事本 dialog, opened into
 * their record list with type and owner extras, and deleted after a confirmation. The class also
 * supplies openTab, answer, addNotebook and openNotebook, which MemorandumRecordListActivityTest
 * reuses, so changing them changes both test classes. Each test opens the database with the
 * default types and creates the tables, then closes the database afterwards.
 */
package com.jalletia.zsddq.memorandum;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.zsddq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemorandumTypeGridActivityTest {
	@Before
	public void setUp() {
		// As the start does: the welcome screen opens the database, the main screen makes the tables.
		MyDBManager.open(RuntimeEnvironment.getApplication(), "pic", MemorandumTypeGridActivity.defaultTypes());
		MemorandumTypeGridActivity.createTable();
	}

	@After
	public void tearDown() {
		MyDBManager.close();
	}

	/** The 记事本 tab, with the bundle MainActivity gives it. */
	static MemorandumTypeGridActivity openTab() {
		Bundle bundle = MemorandumTypeGridActivity.createBundle("记事本");
		// The id extra 综合 is the owner every notebook opened here belongs to.
		bundle.putString(AppUtils.getString(R.string.id), "综合");
		return (MemorandumTypeGridActivity) start(MemorandumTypeGridActivity.class, bundle);
	}

	/** Answers the dialog in front with 确定, after typing the text when it asks for one. */
	static Dialog answer(String text) {
		// Only the newest dialog shown is answered.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (text != null)
			find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
		withText(dialog.getWindow().getDecorView(), "确定").performClick();
		return dialog;
	}

	static Dialog addNotebook(MemorandumTypeGridActivity tab, String name) {
		click(tab, "新增记事本");
		return answer(name);
	}

	/** A notebook's records, opened from its cell. */
	static MemorandumRecordListActivity openNotebook(String name) {
		MemorandumTypeGridActivity tab = openTab();
		addNotebook(tab, name);
		// Clicks cell 0, which is the named notebook as long as the tab held no notebooks before.
		tab.typeGrid.performItemClick(row(tab.typeGrid, 0), 0, 0);
		return (MemorandumRecordListActivity) startNext();
	}

	@Test
	public void notebooksAreAddedOpenedAndDeleted() {
		MemorandumTypeGridActivity tab = openTab();
		addNotebook(tab, "错题");
		addNotebook(tab, "生词");
		assertEquals(2, tab.typeGrid.getCount());
		View cell = row(tab.typeGrid, 0);
		assertNotNull(withText(cell, "错题"));

		tab.typeGrid.performItemClick(cell, 0, 0);
		Intent list = next();
		assertEquals(MemorandumRecordListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("错题", list.getStringExtra(AppUtils.getString(R.string.type)));
		assertEquals("综合", list.getStringExtra(AppUtils.getString(R.string.id)));

		cell.findViewById(R.id.delete_btn).performClick();
		// Delete asks first. answer returns that confirmation dialog, and its question text is
		// checked after 确定 is pressed.
		assertNotNull(withText(answer(null).getWindow().getDecorView(), "确定删除该记事本吗？"));
		assertEquals(1, tab.typeGrid.getCount());
		assertNotNull(withText(row(tab.typeGrid, 0), "生词"));
	}

	@Test
	public void aNameMustBeNewAndAnEmptyOneAddsNothing() {
		MemorandumTypeGridActivity tab = openTab();
		// With an empty name, the dialog closes and nothing is added.
		assertFalse(addNotebook(tab, "").isShowing());
		assertEquals(0, tab.typeGrid.getCount());
		addNotebook(tab, "错题");
		// A duplicate name keeps the dialog open, shows the toast and leaves the count at one.
		assertTrue(addNotebook(tab, "错题").isShowing());
		assertEquals("同名记事本已存在啦", ShadowToast.getTextOfLatestToast());
		assertEquals(1, tab.typeGrid.getCount());
	}

	@Test
	public void deletingANotebookTakesOnlyThisOwnersNameAndLeavesItsRecords() {
		// A 错题 notebook owned by 其他 goes straight into the table, and a record goes under 错题 and
		// 综合. Deleting the 综合 notebook must leave both of them.
		MyDBManager.getDatabase().execSQL("insert into memorandum_type (type, owner) values ('错题', '其他')");
		RecordDao.Record record = new RecordDao.Record();
		record.type = "错题";
		record.owner = "综合";
		record.content = "sin²α+cos²α=1";
		new RecordDao().insertRecord(record);
		MemorandumTypeGridActivity tab = openTab();
		addNotebook(tab, "错题");
		row(tab.typeGrid, 0).findViewById(R.id.delete_btn).performClick();
		answer(null);
		assertEquals(0, tab.typeGrid.getCount());
		assertTrue(MyDBManager.exists("select * from memorandum_type where owner = '其他'"));
		assertEquals(1, new RecordDao().queryRecords("错题", "综合").size());
	}
}
