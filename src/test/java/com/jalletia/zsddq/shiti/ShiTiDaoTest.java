/*
 * Checks a ShiTiDao round trip on the physics database: a question is inserted, found by exists,
 * missing under 数学, read back under 物理 with its answer and the header 第1题：, and removed by delete.
 */
package com.jalletia.zsddq.shiti;

import static com.jalletia.zsddq.Screens.openSubject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalletia.util.MyDBManager;
import com.jalletia.zsddq.util.ApkUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShiTiDaoTest {
	@After
	public void tearDown() {
		MyDBManager.close();
	}

	@Test
	public void aQuestionIsStarredUnderItsSubjectAndUnstarredThere() {
		openSubject(ApkUtil.KeMuType.KEMU_WL);
		ShiTiDao.createTable();
		TtxsShiTiListActivity.QuestionData question = new TtxsShiTiListActivity.QuestionData();
		// The title is the subject the question is stored and queried under.
		question.title = "物理";
		// The content holds a single quote, so insert and exists must cope with a quote in the
		// text.
		question.content = "<p>它's</p>";
		question.answerContent = "<p>A</p>";
		ShiTiDao.insert(question);
		assertTrue(ShiTiDao.exists(question));
		assertEquals(0, ShiTiDao.queryBySubject("数学").size());
		TtxsShiTiListActivity.QuestionData saved = ShiTiDao.queryBySubject("物理").get(0);
		assertEquals("<p>A</p>", saved.answerContent);
		assertEquals("第1题：", saved.getHeader());
		ShiTiDao.delete(saved);
		assertFalse(ShiTiDao.exists(question));
	}
}
