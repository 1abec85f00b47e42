/*
 * Tests the older versions of the exercise screens. ShiTiCharpterListActivity opens
 * ShiTiListActivity, where a question is starred, and the two copies of the middle-school chapter
 * list each open a section. Every screen is started with the extras it reads. rows and tile come
 * from TtxsShiTiCharpterListActivityTest. setUp opens the physics database and creates the
 * question table, and tearDown closes the database.
 */
package com.jalletia.zsddq.shiti;

import static com.jalletia.zsddq.Screens.*;
import static com.jalletia.zsddq.shiti.TtxsShiTiCharpterListActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import web.WebStandIn;

/**
 * The other versions of the exercise screens, started with the extras they read.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiTiCharpterListActivityTest {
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

	@Test
	public void theOldChapterListOpensTheOldQuestionListWhereAQuestionIsStarred() throws Exception {
		// Waits for both chapters, then opens the first one.
		rows(tile(ShiTiCharpterListActivity.class), 2).getList().performItemClick(null, 0, 0);
		ShiTiListActivity questions = (ShiTiListActivity) startNext();
		rows(questions, 2);
		// The question list must know there are two pages.
		assertEquals(2, questions.lastPage);
		ShiTiListActivity.QuestionItemView first = (ShiTiListActivity.QuestionItemView) row(questions.questionList.getList(), 0);
		assertEquals("第1页第1题：", first.titleView.getText().toString());
		first.saveButton.performClick();
		assertEquals("取消收藏", first.saveButton.getText().toString());
		// Starring stores the question under 物理 in QuestionFavorites.
		assertEquals(1, QuestionFavorites.load("物理").size());
		// A row recycled for a question laid out before shrinks again, to fit its new content.
		row(questions.questionList.getList(), 1);
		// Fires page-loaded callbacks on the first row's web view, then passes that row in for
		// reuse at position 1. Its height must go back to one dp in pixels: at density 1.0 that is
		// 1.
		shadowOf(first.questionView).performSuccessfulPageLoadClientCallbacks();
		questions.questionList.getList().getAdapter().getView(1, first, questions.questionList.getList());
		assertEquals((int) first.getResources().getDisplayMetrics().density, first.questionView.getLayoutParams().height);
	}

	static Bundle tiku() {
		// Sets the url extra to ApkUtil.getTikuUrl().
		return extras(R.string.url, ApkUtil.getTikuUrl());
	}

	@Test
	public void theCopiesOfTheMiddleSchoolChapterListOpenASection() throws Exception {
		UrlListLoadder chapters = rows(start(CopyOfZxjyShiTiCharpterListActivity.class, tiku()), 2);
		// Clicking the section title in row 1 must start ZxjyShiTiListActivity.
		withText(row(chapters.getList(), 1), "声音的产生与传播").performClick();
		assertEquals(ZxjyShiTiListActivity.class.getName(), next().getComponent().getClassName());

		Copy_2_of_ZxjyShiTiCharpterListActivity picking = (Copy_2_of_ZxjyShiTiCharpterListActivity) start(Copy_2_of_ZxjyShiTiCharpterListActivity.class, tiku());
		// This copy shows a textbook picker dialog as soon as it starts, and its list loads one
		// entry.
		Dialog picker = ShadowDialog.getLatestDialog();
		UrlListLoadder textbooks = find(picker.getWindow().getDecorView(), UrlListLoadder.class);
		waitUntil(() -> textbooks.getList().getCount() == 1);
		withText(row(textbooks.getList(), 0), "不区分教材").performClick();
		// Picking 不区分教材 loads two chapters and puts the choice into the title view.
		waitUntil(() -> picking.chapterLoader.getList().getCount() == 2);
		assertEquals("不区分教材", picking.titleView.getText().toString());
		withText(row(picking.chapterLoader.getList(), 0), "第一章 机械运动").performClick();
		assertEquals(ZxjyShiTiListActivity.class.getName(), next().getComponent().getClassName());
	}
}
