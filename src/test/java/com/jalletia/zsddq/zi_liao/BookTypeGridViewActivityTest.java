/*
 * Walks the 语文 material level by level: a part's grid of book groups, a book's chapters, a
 * chapter's entries, and then one entry's content, with its breadcrumb and position. A part
 * without book groups skips the grid. It opens its chapter list for a result right away and
 * finishes when that list returns.
 */
package com.jalletia.zsddq.zi_liao;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.SudokuView;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookTypeGridViewActivityTest {
	@Before
	public void setUp() {
		openSubject(ApkUtil.KeMuType.KEMU_YW);
	}

	@After
	public void tearDown() {
		MyDBManager.close();
	}

	@Test
	public void browsesFromTheBookGroupsOfAPartToOneEntry() {
		Activity books = start(BookTypeGridViewActivity.class, extras(R.string.type, "知识点"));
		SudokuView grid = find(books, SudokuView.class);
		// The 知识点 part has two book groups.
		assertEquals(2, grid.getCount());
		assertNotNull(withText(row(grid, 0), "必修一"));
		grid.performItemClick(null, 0, 0);

		Activity chapters = startNext();
		assertEquals("必修一", text(chapters, R.id.title));
		ListView list = find(chapters, ErJiLeiXingListView.class);
		assertEquals("第一单元 现代新诗", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
		// Each chapter row shows its entry count: 2 in the first chapter and 1 in the second.
		assertEquals("2个知识点", ((TextView) row(list, 0).findViewById(R.id.num)).getText().toString());
		assertEquals("1个知识点", ((TextView) row(list, 1).findViewById(R.id.num)).getText().toString());
		list.performItemClick(null, 0, 0);

		// A chapter opens an ActivityGroup, and the entry list is its current local activity.
		ActivityGroup tabs = (ActivityGroup) startNext();
		Activity local = tabs.getLocalActivityManager().getCurrentActivity();
		list = find(local, SanJiLeiXingListView.class);
		assertEquals(2, list.getCount());
		assertEquals("《再别康桥》", ((SanJiLeiXingListView.SanJiLeiXingViewHolder) row(list, 1).getTag()).titleView.getText().toString());
		list.performItemClick(null, 1, 1);

		Activity entry = startNext();
		assertEquals("《再别康桥》", text(entry, R.id.name));
		assertEquals("知识点 > 必修一 > 第一单元 现代新诗", text(entry, R.id.ceng_ji));
		// "2/4" counts across the whole 知识点 part, not within the chapter, whose list holds only
		// two entries.
		assertEquals("知识点(2/4)", text(entry, R.id.info));
		// History records id 2, which is 《再别康桥》, the entry just read.
		assertEquals(2, SanJiContentActivity.loadHistory());
	}

	@Test
	public void aPartWithoutBookGroupsOpensItsChaptersAndClosesBehindThem() {
		Activity books = start(BookTypeGridViewActivity.class, extras(R.string.type, "归纳总结"));
		// No grid is shown; the chapters are started for a result while the screen is created.
		Intent chapters = shadowOf(books).getNextStartedActivityForResult().intent;
		ErJiLeiXingActivity.ErJiLeiXingData data = (ErJiLeiXingActivity.ErJiLeiXingData) chapters
				.getSerializableExtra(AppUtils.getString(R.string.activity_data));
		assertEquals("归纳总结", chapters.getStringExtra(AppUtils.getString(R.string.page_title)));
		assertEquals("文言虚词", data.items.get(0).name);
		assertEquals(2, data.items.get(0).count);
		// Two chapters, the first being 文言虚词 with 2 entries.
		assertEquals(2, data.items.size());

		// Closing the chapter list closes this screen too, whatever result comes back.
		shadowOf(books).receiveResult(chapters, Activity.RESULT_CANCELED, null);
		assertTrue(books.isFinishing());
	}
}
