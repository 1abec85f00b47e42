/*
 * Tests TtxsShiTiCharpterListActivity and TtxsShiTiListActivity. The chapter list loads from the
 * subject URL, and a chapter's questions come page by page with their answers in web views that
 * stay hidden until asked for. The menu jumps to a page or shows every answer, and a starred
 * question appears under 已收藏的试题 until it is unstarred. rows and tile are public, and other tests
 * reuse them. Each test opens the physics database and creates the ShiTiDao table; WebStandIn is
 * started once for the class.
 */
package com.jalletia.zsddq.shiti;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;
import com.jalletia.util.PrefsUtils;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class TtxsShiTiCharpterListActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@Before
	public void setUp() {
		openSubject(ApkUtil.KeMuType.KEMU_WL);
		ShiTiDao.createTable();
	}

	@After
	public void tearDown() {
		MyDBManager.close();
	}

	/**
	 * Finds the first UrlListLoadder in the screen and waits until it holds exactly count rows. A
	 * list that grows past count before the check runs also fails.
	 */
	public static UrlListLoadder rows(Activity activity, int count) throws InterruptedException {
		UrlListLoadder loader = find(activity, UrlListLoadder.class);
		waitUntil(() -> loader.getList().getCount() == count);
		return loader;
	}

	/**
	 * As the subject page's 在线题库 tile opens it.
	 */
	public static Activity tile(Class<? extends Activity> screen) {
		// Uses the bundle MyPageActivity.createBundle gives 在线题库, plus the subject URL under the
		// url extra.
		Bundle extras = MyPageActivity.createBundle("在线题库");
		extras.putAll(extras(R.string.url, ApkUtil.getSubjectUrl()));
		return start(screen, extras);
	}

	static TtxsShiTiListActivity firstChapter() throws InterruptedException {
		// Opens the first of the two chapters and waits until its first page shows two questions.
		rows(tile(TtxsShiTiCharpterListActivity.class), 2).getList().performItemClick(null, 0, 0);
		TtxsShiTiListActivity questions = (TtxsShiTiListActivity) startNext();
		rows(questions, 2);
		return questions;
	}

	static TtxsShiTiListActivity.QuestionItemView question(Activity list, int position) {
		// The row is built fresh through the adapter, so position counts header rows.
		return (TtxsShiTiListActivity.QuestionItemView) row(find(list, UrlListLoadder.class).getList(), position);
	}

	@Test
	public void aChapterListsItsQuestionsPageByPageWithTheirAnswers() throws Exception {
		UrlListLoadder chapters = rows(tile(TtxsShiTiCharpterListActivity.class), 2);
		assertEquals("第二章 相互作用", ((TopicListLoader.TopicItemInfo) chapters.getItem(1)).title);
		TtxsShiTiListActivity questions = firstChapter();
		TtxsShiTiListActivity.QuestionItemView first = question(questions, 0);
		assertEquals("第1页第1题：", first.titleView.getText().toString());
		assertTrue(html(first.questionWeb).contains("src=\"http://www.daydays.com/wuli/t1.png\""));
		// The answer text must be shown without the date string.
		assertTrue(html(first.answerWeb).contains("位移有大小和方向") && !html(first.answerWeb).contains("2016-03-01"));
		// The answer stays hidden until the button is pressed, which also renames the button.
		assertEquals(View.GONE, first.answerWeb.getVisibility());
		first.showAnswerButton.performClick();
		assertEquals(View.VISIBLE, first.answerWeb.getVisibility());
		assertEquals("隐藏答案", first.showAnswerButton.getText().toString());

		// The 末页 link's "1/2" gives the page count; 下一页 leads to the next page.
		assertEquals(2, questions.lastPage);
		// Loading more appends page 2 after page 1, which gives three rows in all.
		questions.loader.onLoadMore();
		rows(questions, 3);
		assertEquals("第2页第1题：", question(questions, 2).titleView.getText().toString());
		// A row recycled for a question laid out before shrinks again, to fit its new content.
		shadowOf(first.questionWeb).performSuccessfulPageLoadClientCallbacks();
		// Passing the laid-out first row in for reuse at position 2 must shrink its question view
		// back to one dp in pixels.
		questions.loader.getList().getAdapter().getView(2, first, questions.loader.getList());
		assertEquals((int) first.getResources().getDisplayMetrics().density, first.questionWeb.getLayoutParams().height);
	}

	@Test
	public void theMenuJumpsToAPageAndShowsEveryAnswer() throws Exception {
		TtxsShiTiListActivity questions = firstChapter();
		ViewGroup actions = (ViewGroup) questions.findViewById(com.jalletia.util.R.id.action_bar_item_container);
		// The last action-bar item opens the menu popup.
		actions.getChildAt(actions.getChildCount() - 1).performClick();
		withText(questions.popup.getContentView(), "跳到某页").performClick();
		MyGridView pages = find(questions.dialog.getWindow().getDecorView(), MyGridView.class);
		assertEquals(2, pages.getCount());
		// Clicking index 1 picks page 2; the dialog is then closed and set to null, and the list
		// reloads with only that page's single question.
		pages.performItemClick(null, 1, 1);
		assertNull(questions.dialog);
		rows(questions, 1);
		assertEquals("第2页第1题：", question(questions, 0).titleView.getText().toString());

		actions.getChildAt(actions.getChildCount() - 1).performClick();
		withText(questions.popup.getContentView(), "显示答案").performClick();
		assertEquals(View.VISIBLE, question(questions, 0).answerWeb.getVisibility());
		// Showing every answer is also saved in preferences under SHOW_ANSWER_PREF.
		assertTrue(PrefsUtils.getBoolean(TtxsShiTiListActivity.SHOW_ANSWER_PREF, false));
	}

	@Test
	public void aStarredQuestionIsInTheSavedQuestionsUntilUnstarredThere() throws Exception {
		TtxsShiTiListActivity questions = firstChapter();
		question(questions, 1).saveButton.performClick();
		assertEquals("取消收藏", question(questions, 1).saveButton.getText().toString());

		// The chapter list is opened again to reach its 已收藏的试题 entry.
		click(tile(TtxsShiTiCharpterListActivity.class), "已收藏的试题");
		Activity saved = startNext();
		rows(saved, 1);
		TtxsShiTiListActivity.QuestionItemView starred = question(saved, 0);
		// In the saved list, the header drops the page prefix.
		assertEquals("第1题：", starred.titleView.getText().toString());
		assertTrue(html(starred.questionWeb).contains("研究地球公转时可把地球看作"));
		starred.saveButton.performClick();
		assertEquals("收藏该题", starred.saveButton.getText().toString());
		// Unstarring there deletes the question from the table.
		assertEquals(0, ShiTiDao.queryBySubject("物理").size());
	}
}
