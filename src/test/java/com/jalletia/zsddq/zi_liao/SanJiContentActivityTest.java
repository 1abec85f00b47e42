/*
 * Checks that next and previous on an entry screen step through the table across parts. The last
 * 知识点 entry steps forward into the first 归纳总结 entry, and the first 知识点 entry steps back, wrapping
 * round to the only 专题 entry. The info text reads part(index/count), and ceng_ji shows the part
 * path.
 */
package com.jalletia.zsddq.zi_liao;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalletia.util.MyDBManager;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SanJiContentActivityTest {
	@Before
	public void setUp() {
		openSubject(ApkUtil.KeMuType.KEMU_YW);
	}

	@After
	public void tearDown() {
		MyDBManager.close();
	}

	private static void assertShows(Activity page, String title, String progress) {
		assertEquals(title, text(page, R.id.name));
		assertEquals(progress, text(page, R.id.info));
	}

	@Test
	public void nextAndPreviousGoOnIntoTheNeighbouringPartAndWrapAtTheTableEnds() {
		Activity page = openEntry("第一单元 写景抒情散文", "《荷塘月色》");
		// 《荷塘月色》 is 4/4, the last entry of 知识点.
		assertShows(page, "《荷塘月色》", "知识点(4/4)");
		page.findViewById(R.id.btn_next).performClick();
		assertShows(page, "“之”的用法", "归纳总结(1/3)");
		assertEquals("归纳总结 > 文言虚词", text(page, R.id.ceng_ji));
		page.findViewById(R.id.btn_prev).performClick();
		assertShows(page, "《荷塘月色》", "知识点(4/4)");

		page = openEntry("第一单元 现代新诗", "《沁园春·长沙》");
		page.findViewById(R.id.btn_prev).performClick();
		// Stepping back from the table's first entry wraps to its last, 专题 (1/1).
		assertShows(page, "意象", "专题(1/1)");
		page.findViewById(R.id.btn_next).performClick();
		assertShows(page, "《沁园春·长沙》", "知识点(1/4)");
		// History follows the stepping: id 1 is 《沁园春·长沙》, the entry shown last.
		assertEquals(1, SanJiContentActivity.loadHistory());
	}
}
