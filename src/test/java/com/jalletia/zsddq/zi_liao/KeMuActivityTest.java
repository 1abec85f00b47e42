/*
 * Checks that every tile on the subject page starts the right screen with the right extras: parts,
 * search, history, favourites and levels, question bank, exam papers, videos and essays. tap finds
 * a tile by its title, clicks it and returns the next started intent, and className names the
 * target. Most tests only inspect intents and start a target only where its content matters.
 */
package com.jalletia.zsddq.zi_liao;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.gzzsddq.GZYWActivity;
import com.jalletia.gzzsddq.GZYYActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.SudokuView;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.kaojuan.KaoJuanListActivity;
import com.jalletia.zsddq.shiti.TtxsShiTiCharpterListActivity;
import com.jalletia.zsddq.shiti.ZxjyShiTiCharpterListActivity;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.util.SpecialContentListActivity;
import com.jalletia.zsddq.video.ZsddqVideoSearchActivity;
import com.jalletia.zsddq.zuowen.YWZuoWenListActivity;
import com.jalletia.zsddq.zuowen.YYZuoWenListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KeMuActivityTest {
	@Before
	public void setUp() {
		openSubject(ApkUtil.KeMuType.KEMU_YW);
	}

	@After
	public void tearDown() {
		MyDBManager.close();
	}

	static Activity open(Class<? extends KeMuActivity> cls, String subject) {
		return start(cls, MyPageActivity.createBundle(subject));
	}

	/**
	 * Taps the tile with the title; the screen it asks for.
	 */
	static Intent tap(Activity page, String title) {
		// Every tile whose title matches is clicked. With no match nothing is clicked, and the
		// returned intent is whatever next() yields, null when nothing started.
		YiJiLeiXingGridView grid = find(page, YiJiLeiXingGridView.class);
		for (int i = 0; i < grid.getCount(); i++)
			if (((YiJiLeiXingGridView.YiJiLeiXingItem) grid.getItemAtPosition(i)).title.equals(title))
				grid.performItemClick(null, i, i);
		return next();
	}

	static String className(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void aPartTileOpensTheBooksOfThatPart() {
		Activity page = open(GZYWActivity.class, "语文");
		// The 知识点 tile opens a grid with the same two book groups seen in
		// BookTypeGridViewActivityTest.
		assertEquals(2, find(start(tap(page, "知识点")), SudokuView.class).getCount());
		for (String part : new String[] { "归纳总结", "专题" }) {
			Intent books = tap(page, part);
			assertEquals(BookTypeGridViewActivity.class.getName(), className(books));
			assertEquals(part, books.getStringExtra(AppUtils.getString(R.string.type)));
			// The part's name serves as both the type and the page title.
			assertEquals(part, books.getStringExtra(AppUtils.getString(R.string.page_title)));
		}
		click(page, "搜索");
		// 搜索 opens a dialog rather than a screen.
		assertNotNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void historyReopensTheEntryReadLast() {
		openEntry("第二单元 古代记叙散文", "《烛之武退秦师》");
		Activity books = start(tap(open(GZYWActivity.class, "语文"), "历史记录"));
		// History re-walks the chain: the books screen starts the chapters, then the entry tabs,
		// then the entry itself.
		startNext();
		startNext();
		assertEquals("《烛之武退秦师》", text(startNext(), R.id.name));

		// Only once: a book tapped afterwards opens its chapters and nothing more.
		find(books, SudokuView.class).performItemClick(null, 1, 1);
		assertEquals("必修二", text(startNext(), R.id.title));
		// The jump to the history entry happened only once, so no further screen follows the
		// chapters.
		assertNull(next());
	}

	@Test
	public void favouriteAndLevelTilesListTheEntriesMarkedSo() {
		Activity entry = openEntry("第一单元 现代新诗", "《再别康桥》");
		entry.findViewById(R.id.btn_shoucang).performClick();
		click(entry, "需要留意");

		Activity page = open(GZYWActivity.class, "语文");
		assertEquals(1, find(start(tap(page, "收藏")), SpecialContentListActivity.ShouCangListView.class).getCount());
		// Only the star and "需要留意" were set, so those two lists hold the entry and the 重点关注 list
		// stays empty.
		assertEquals(1, find(start(tap(page, "需要留意")), SpecialContentListActivity.ShouCangListView.class).getCount());
		Intent marked = tap(page, "重点关注");
		assertEquals(SpecialContentListActivity.class.getName(), className(marked));
		assertEquals(0, find(start(marked), SpecialContentListActivity.ShouCangListView.class).getCount());
	}

	@Test
	public void theQuestionBankExamPaperAndVideoTilesOpenTheirScreens() {
		Activity page = open(GZYWActivity.class, "语文");
		Intent bank = tap(page, "在线题库");
		assertEquals(TtxsShiTiCharpterListActivity.class.getName(), className(bank));
		// The high-school build's question bank gets a fixed address for the subject.
		assertEquals("http://www.daydays.com/yuwen/", bank.getStringExtra(AppUtils.getString(R.string.url)));
		assertEquals(KaoJuanListActivity.class.getName(), className(tap(page, "真题试卷")));
		Intent videos = tap(page, "视频");
		assertEquals(ZsddqVideoSearchActivity.class.getName(), className(videos));
		assertEquals("高中语文", videos.getStringExtra(AppUtils.getString(R.string.url)));
		assertEquals("高中语文", videos.getStringExtra(AppUtils.getString(R.string.type)));

		// A middle-school build's question bank.
		ApkUtil.setGeneralType(ApkUtil.GeneralType.TYPE_CHUZHONG);
		// finally puts the high-school type back even if the tap fails, because the type outlives
		// this test.
		try {
			bank = tap(open(GZYWActivity.class, "语文"), "在线题库");
		} finally {
			ApkUtil.setGeneralType(ApkUtil.GeneralType.TYPE_GAOZHONG);
		}
		// The middle-school build opens the other chapter list, with its own address.
		assertEquals(ZxjyShiTiCharpterListActivity.class.getName(), className(bank));
		assertEquals("http://tiku.21cnjy.com/tiku.php?mod=quest&channel=2&xd=2", bank.getStringExtra(AppUtils.getString(R.string.url)));
	}

	@Test
	public void theEssayTileOpensTheSubjectsEssays() {
		// Each subject page opens its own essay list: 语文 for the first and 英语 for the second.
		assertEquals(YWZuoWenListActivity.class.getName(), className(tap(open(GZYWActivity.class, "语文"), "作文")));
		assertEquals(YYZuoWenListActivity.class.getName(), className(tap(open(GZYYActivity.class, "英语"), "作文")));
	}
}
