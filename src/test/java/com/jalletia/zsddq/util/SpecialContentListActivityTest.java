/*
 * Covers the list of gzyw entries picked by a SQL where clause, which shows both favourites
 * (shoucang_int) and levels (level_int). Entries are marked on their own screen through openEntry.
 * list() then opens the list with a query of the kind the subject page uses. count() reads the
 * table directly, so every assertion checks both the screen and the stored column.
 */
package com.jalletia.zsddq.util;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ArrowListItemFactory;
import com.jalletia.util.MyDBManager;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.search.SearchContentActivity;
import com.jalletia.zsddq.zi_liao.SanJiLeiXingListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpecialContentListActivityTest {
	@Before
	public void setUp() {
		openSubject(ApkUtil.KeMuType.KEMU_YW);
	}

	@After
	public void tearDown() {
		MyDBManager.close();
	}

	/**
	 * As the subject page's 收藏 and level tiles open it.
	 */
	private static Activity list(String where, boolean favourites) {
		// The where clause is joined straight into the SQL text, so callers pass only fixed
		// clauses.
		Bundle extras = extras(R.string.sql, "select * from gzyw where " + where);
		// The boolean stored under R.string.type tells the list whether it shows favourites.
		extras.putBoolean(AppUtils.getString(R.string.type), favourites);
		return start(SpecialContentListActivity.class, extras);
	}

	private static long count(String where) {
		// Counts straight from the table, without going through the list.
		return DatabaseUtils.longForQuery(MyDBManager.getDatabase(), "select count(*) from gzyw where " + where, null);
	}

	@Test
	public void starredEntriesAreListedAndUnstarringOneRemovesIt() {
		openEntry("第一单元 现代新诗", "《再别康桥》").findViewById(R.id.btn_shoucang).performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// Id 2 is 《再别康桥》, the entry just starred.
		assertEquals(1, count("id = 2 and shoucang_int = 1"));

		Activity favourites = list("shoucang_int != 0", true);
		ListView rows = find(favourites, SpecialContentListActivity.ShouCangListView.class);
		assertEquals(1, rows.getCount());
		ArrowListItemFactory row = (ArrowListItemFactory) rows.getChildAt(0);
		assertEquals("《再别康桥》", ((SanJiLeiXingListView.SanJiLeiXingViewHolder) row.getTag()).titleView.getText().toString());
		// The row's star is laid out at a size a finger can tap.
		View star = row.getRightView();
		// The star must be at least dp20 wide and dp20 high.
		assertTrue(star.isShown() && star.getWidth() >= AppUtils.getDimen(R.dimen.dp20) && star.getHeight() >= AppUtils.getDimen(R.dimen.dp20));
		star.performClick();
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		// The open list drops the row at once, without being reopened.
		assertEquals(0, rows.getCount());
		assertEquals(0, count("shoucang_int != 0"));
	}

	@Test
	public void aRowRecycledByAScrollUnstarsTheEntryItShows() {
		openEntry("第一单元 现代新诗", "《沁园春·长沙》").findViewById(R.id.btn_shoucang).performClick();
		openEntry("第一单元 现代新诗", "《再别康桥》").findViewById(R.id.btn_shoucang).performClick();
		ListView rows = find(list("shoucang_int != 0", true), SpecialContentListActivity.ShouCangListView.class);
		// The first row's view, taken for the second entry as a scroll does.
		ArrowListItemFactory row = (ArrowListItemFactory) rows.getAdapter().getView(1, rows.getChildAt(0), rows);
		row.getRightView().performClick();
		assertEquals(1, rows.getCount());
		assertEquals(1, count("id = 1 and shoucang_int = 1"));
	}

	@Test
	public void levelListsFollowTheLevelChosenOnAnEntry() {
		click(openEntry("第一单元 写景抒情散文", "《荷塘月色》"), "重点关注");
		// Choosing "重点关注" stores level_int 2 on entry id 4.
		assertEquals(1, count("id = 4 and level_int = 2"));

		Activity marked = list("level_int = 2", false);
		ListView rows = find(marked, SpecialContentListActivity.ShouCangListView.class);
		assertEquals(1, rows.getCount());
		// The entry opens for a result, so the list can requery when it comes back.
		rows.performItemClick(null, 0, 0);
		ShadowActivity.IntentForResult opened = shadowOf(marked).getNextStartedActivityForResult();
		assertEquals(SearchContentActivity.class.getName(), opened.intent.getComponent().getClassName());
		Activity content = start(opened.intent);
		assertEquals("《荷塘月色》", text(content, R.id.name));
		// "不放心上" moves the entry off level 2.
		click(content, "不放心上");

		// Even a cancelled result makes the list requery, and the entry, no longer at level 2,
		// drops out.
		shadowOf(marked).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
		assertEquals(0, rows.getCount());
	}
}
