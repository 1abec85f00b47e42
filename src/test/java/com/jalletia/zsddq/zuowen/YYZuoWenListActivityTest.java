package com.jalletia.zsddq.zuowen;

import static com.jalletia.zsddq.Screens.*;
import static com.jalletia.zsddq.zuowen.YWZuoWenListActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalletia.topic.TopicListLoader;
import com.jalletia.topic.TopicSaveItem;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.zsddq.util.ApkUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class YYZuoWenListActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@After
	public void closeDatabase() {
		MyDBManager.close();
	}

	/**
	 * Enters the keyword, presses 搜索 and waits for the 没有更多了 footer before reading the titles,
	 * each followed by a semicolon as the expected strings show.
	 */
	static String search(Activity activity, TopicListLoader list, String keyword) throws InterruptedException {
		find(activity, MyEditText.class).setInputText(keyword);
		click(activity, "搜索");
		waitUntil(() -> withText(list, "没有更多了") != null);
		return titles(list);
	}

	@Test
	public void aCategoryPagesToItsEndAndAnEssayOpensWithItsText() throws Exception {
		Activity activity = openTile(ApkUtil.KeMuType.KEMU_YY, YYZuoWenListActivity.class);
		TopicListLoader list = find(activity, TopicListLoader.class);
		click(activity, "写作技巧");
		// The category's first page holds two essays; scrolling to the end loads the third, which
		// brings the footer.
		waitUntil(() -> list.getList().getCount() == 2);
		scrollToEnd(list);
		waitUntil(() -> list.getList().getCount() == 3);
		assertEquals("How to Begin an Essay 如何开头;Linking Words 连接词;Ending Well 如何结尾;", titles(list));
		assertNotNull(withText(list, "没有更多了"));

		list.getList().performItemClick(row(list.getList(), 2), 2, 0);
		Activity essay = startNext();
		assertTrue(essay instanceof YYZuoWenContentActivity);
		String html = html(essay);
		assertTrue(html.contains("Ending Well 如何结尾: the essay text."));
		assertFalse(html.contains("广告"));
		// Saving here is what puts the essay in the saved list checked next.
		find(essay, TopicSaveItem.class).performClick();

		Activity saved = savedList(activity);
		assertEquals("已收藏的英语作文", text(saved, R.id.title));
		assertNotNull(withText(saved.getWindow().getDecorView(), "Ending Well 如何结尾"));
	}

	@Test
	public void searchKeepsEssaysWithTheKeywordInTheChosenCategory() throws Exception {
		Activity activity = openTile(ApkUtil.KeMuType.KEMU_YY, YYZuoWenListActivity.class);
		TopicListLoader list = find(activity, TopicListLoader.class);
		assertEquals("My Best Friend 我最好的朋友;My Friend Tom 我的朋友汤姆;A Letter to a Friend 给朋友的一封信;",
				search(activity, list, "朋友"));

		// With no category picked, 朋友 matched three essays; within 高中作文, whose two essays load
		// first, only one still matches.
		click(activity, "高中作文");
		waitUntil(() -> list.getList().getCount() == 2);
		assertEquals("My Best Friend 我最好的朋友;", search(activity, list, "朋友"));
	}
}
