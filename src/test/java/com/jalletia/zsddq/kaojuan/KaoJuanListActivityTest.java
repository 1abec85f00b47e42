/*
 * Exercises KaoJuanListActivity on the physics sample database. The 年份, 科目 and 地区 drop-downs
 * filter the paper list, middle-school mode lists its own subjects, and a paper is read online,
 * downloaded into a folder, reopened from its files and deleted. setUp opens the subject for every
 * test. tearDown sets the general type back to high school and closes the database, so the
 * middle-school test leaves nothing behind for later tests.
 */
package com.jalletia.zsddq.kaojuan;

import static com.jalletia.zsddq.Screens.*;
import static com.jalletia.zsddq.shiti.TtxsShiTiCharpterListActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.zsddq.util.ApkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class KaoJuanListActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@Before
	public void setUp() {
		openSubject(ApkUtil.KeMuType.KEMU_WL);
	}

	@After
	public void tearDown() {
		ApkUtil.setGeneralType(ApkUtil.GeneralType.TYPE_GAOZHONG);
		MyDBManager.close();
	}

	/**
	 * As the subject page's 真题试卷 tile opens it.
	 */
	static KaoJuanListActivity papers() {
		// Starts the screen with the bundle MyPageActivity.createBundle builds for that title.
		return (KaoJuanListActivity) start(KaoJuanListActivity.class, MyPageActivity.createBundle("真题试卷"));
	}

	static String title(UrlListLoadder list, int position) {
		return ((TopicListLoader.TopicItemInfo) list.getItem(position)).title;
	}

	/**
	 * Opens a drop-down by clicking the view that shows its current text, then clicks the option
	 * inside the popup's content view. After a choice, the drop-down shows that option as its
	 * text, which is why the test later reaches 年份 through the text 2015.
	 */
	static void choose(KaoJuanListActivity papers, String dropDown, String option) {
		click(papers, dropDown);
		withText(papers.popup.getContentView(), option).performClick();
	}

	@Test
	public void theSubjectsPapersAreListedAndTheDropDownsFilterThem() throws Exception {
		KaoJuanListActivity papers = papers();
		// rows waits until the list holds exactly two papers, so any other count fails here.
		UrlListLoadder list = rows(papers, 2);
		assertEquals("2016北京物理", title(list, 0));
		assertEquals("2015浙江物理", title(list, 1));
		choose(papers, "年份", "2015");
		rows(papers, 1);
		assertEquals("2015浙江物理", title(list, 0));

		choose(papers, "科目", "数学");
		// Picking 年份 in the drop-down that now reads 2015 clears the year, so the query built next
		// has no year condition.
		choose(papers, "2015", "年份");
		choose(papers, "地区", "北京");
		// The area filter matches either the area column or the tip column.
		assertEquals("select * from kaojuan where subject like \"%数学%\" and (area like \"%北京%\" or tip like \"%北京%\")", papers.buildQuery());
		rows(papers, 1);
		assertEquals("2015北京数学", title(list, 0));
	}

	@Test
	public void aMiddleSchoolSubjectListsOnlyItsOwnPapers() throws Exception {
		// Two papers go straight into the table. The general type is then switched before the list
		// opens, so the list is built in middle-school mode.
		MyDBManager.getDatabase().execSQL("insert into kaojuan (subject, subject_name, year, area) values ('1', '语文', '2016', '北京'), ('-1', '思想品德', '2016', '北京')");
		ApkUtil.setGeneralType(ApkUtil.GeneralType.TYPE_CHUZHONG);
		KaoJuanListActivity papers = papers();
		choose(papers, "科目", "语文");
		assertEquals("2016北京语文", title(rows(papers, 1), 0));
	}

	@Test
	public void aPaperIsReadDownloadedReopenedFromItsFilesAndDeleted() throws Exception {
		KaoJuanListActivity papers = papers();
		// A null view is enough to click position 0, the first paper.
		rows(papers, 2).getList().performItemClick(null, 0, 0);
		Activity paper = startNext();
		String online = html(paper);
		assertTrue(online.contains("src=\"http://files.example/kaojuan/2.png\"") && online.contains("参考答案："));
		click(paper, "下载");
		// The download finishes in the background, so the test waits for the toast starting with
		// 试卷已下载 before it counts the files.
		waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("试卷已下载"));
		File dir = new File(KaoJuanNeiRongActivity.getPaperDir(paper, "2016北京物理"));
		assertEquals(3, dir.list().length);

		click(papers, "已下载的试卷");
		Activity saved = startNext();
		UrlListLoadder list = rows(saved, 1);
		list.getList().performItemClick(null, 0, 0);
		String local = html(startNext());
		assertTrue(local.contains("file://" + dir.getPath() + "/da.png") && !local.contains("files.example"));

		ViewGroup status = ((TopicListLoader.TopicItemView) row(list.getList(), 0)).getStatusBar();
		// The last child of the row's status bar acts as the delete control.
		status.getChildAt(status.getChildCount() - 1).performClick();
		assertEquals("试卷已删除", ShadowToast.getTextOfLatestToast());
		assertFalse(dir.exists());
		// After deletion, the saved list must drop to zero rows.
		rows(saved, 0);
	}
}
