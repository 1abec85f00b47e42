/*
 * Drives the middle-school question-bank flow from a chapter list to a section's paged questions,
 * then to one question's answer screen, where saving the question stores a row through ShiTiDao.
 * setUp chooses physics and the middle-school general type and creates the question table.
 * tearDown sets the general type back to high school and closes the database, so tests that follow
 * start from the high-school type.
 */
package com.jalletia.zsddq.shiti;

import static com.jalletia.zsddq.Screens.*;
import static com.jalletia.zsddq.shiti.TtxsShiTiCharpterListActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.zsddq.util.ApkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class ZxjyShiTiCharpterListActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		// Started once for the class, before any screen fetches its pages.
		WebStandIn.start();
	}

	@Before
	public void setUp() {
		openSubject(ApkUtil.KeMuType.KEMU_WL);
		ApkUtil.setGeneralType(ApkUtil.GeneralType.TYPE_CHUZHONG);
		ShiTiDao.createTable();
	}

	@After
	public void tearDown() {
		ApkUtil.setGeneralType(ApkUtil.GeneralType.TYPE_GAOZHONG);
		MyDBManager.close();
	}

	@Test
	public void aSectionListsItsQuestionsPageByPageAndAQuestionOpensItsAnswer() throws Exception {
		UrlListLoadder chapters = rows(tile(ZxjyShiTiCharpterListActivity.class), 2);
		withText(row(chapters.getList(), 0), "长度和时间的测量").performClick();
		ZxjyShiTiListActivity questions = (ZxjyShiTiListActivity) startNext();
		assertEquals("长度和时间的测量", questions.getPageTitle());
		rows(questions, 2);
		// The pager's "1/2页" gives two pages.
		assertEquals(2, questions.totalPages);
		ZxjyShiTiListActivity.ZxjyQuestionItemView first = (ZxjyShiTiListActivity.ZxjyQuestionItemView) row(questions.loader.getList(), 0);
		assertEquals("第1页第1题：", first.titleView.getText().toString());
		String stem = html(first.questionWeb);
		// The stem must keep the question text but lose the site marker and the "查看解析" link text.
		assertTrue(stem.contains("一支新铅笔的长度约为") && !stem.contains("21cnjy") && !stem.contains("查看解析"));
		// The table is created empty in setUp, so no question is starred yet.
		assertEquals("试题未收藏", first.saveState.getText().toString());
		// Page 2's entry without an analysis link is left out; its question is listed.
		questions.loader.onLoadMore();
		// Two rows come from page one and one from page two, which makes three.
		rows(questions, 3);

		first.enterAnswerButton.performClick();
		ZxjyShiTiDetailActivity detail = (ZxjyShiTiDetailActivity) startNext();
		TtxsShiTiListActivity.QuestionItemView answer = find(detail, TtxsShiTiListActivity.QuestionItemView.class);
		// The detail screen fills its question after it opens, so the answer view is read only
		// once the question is set.
		waitUntil(() -> answer.question != null);
		assertEquals(View.VISIBLE, answer.answerWeb.getVisibility());
		assertTrue(html(answer.answerWeb).contains("<b>【答案】</b>B"));
		answer.saveButton.performClick();
		// The saved question is filed under 物理, the subject that setUp opened.
		assertEquals(1, ShiTiDao.queryBySubject("物理").size());

		// A row recycled for a question laid out before shrinks again, to fit its new content.
		shadowOf(first.questionWeb).performSuccessfulPageLoadClientCallbacks();
		// Rebinding position 2 into the first row's view is what a scroll does when it recycles
		// that row.
		questions.loader.getList().getAdapter().getView(2, first, questions.loader.getList());
		// The expected height is the screen density cast to int, which is one dp in pixels
		// (density 1.0 gives 1), so the earlier, taller layout is dropped.
		assertEquals((int) first.getResources().getDisplayMetrics().density, first.questionWeb.getLayoutParams().height);
	}
}
