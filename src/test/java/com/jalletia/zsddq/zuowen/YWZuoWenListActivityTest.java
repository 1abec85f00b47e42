/*
 * Covers the essay screens: the exam list filtered by year and type, the school list filtered by
 * word count, genre and grade, paging with its end, the cleaned essay page, and the saved-essay
 * list. The helpers are reused by other essay tests. openTile sets the type and subject, titles
 * joins row titles, choose picks a menu option, scrollToEnd pages like a user, and savedList opens
 * the saved list.
 */
package com.jalletia.zsddq.zuowen;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.topic.TopicSaveItem;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.zsddq.util.ApkUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class YWZuoWenListActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@After
	public void closeDatabase() {
		MyDBManager.close();
	}

	/**
	 * The 作文 tile of the subject page.
	 */
	static Activity openTile(ApkUtil.KeMuType subject, Class<? extends Activity> cls) {
		// openTile sets the high-school type itself, so a test does not depend on the type an
		// earlier test left behind.
		ApkUtil.setGeneralType(ApkUtil.GeneralType.TYPE_GAOZHONG);
		openSubject(subject);
		return start(cls, MyPageActivity.createBundle("作文"));
	}

	static String titles(TopicListLoader list) {
		String s = "";
		for (int i = 0; i < list.getList().getCount(); i++)
			s += ((TopicListLoader.TopicItemView) row(list.getList(), i)).titleView.getText() + ";";
		return s;
	}

	static void choose(Activity activity, String menu, String option) {
		click(activity, menu);
		// The option is looked up in the latest popup, so the menu must be clicked first in the
		// same call.
		withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), option).performClick();
	}

	/**
	 * Scrolls to the last row, as a user does.
	 */
	static void scrollToEnd(TopicListLoader list) {
		// Selecting the last row does not page by itself. The looper is idled so the list lays out
		// at its end, and then the idle scroll state is reported, as at the end of a real scroll.
		list.getList().setSelection(list.getList().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		list.getList().onScrollStateChanged(list.getList(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	static Activity savedList(Activity lists) throws InterruptedException {
		((ViewGroup) lists.findViewById(R.id.action_bar_item_container)).getChildAt(0).performClick();
		Activity saved = startNext();
		ListView list = find(saved, ListView.class);
		// This waits for at least one row, so savedList suits only a list known to be non-empty.
		waitUntil(() -> list.getCount() > 0);
		return saved;
	}

	@Test
	public void anExamEssayOpensWithItsTextAndOnceSavedShowsInTheSavedList() throws Exception {
		Activity activity = openTile(ApkUtil.KeMuType.KEMU_YW, YWZuoWenListActivity.class);
		TopicListLoader list = find(activity, YWZuoWenListActivity.YearTypeMenu.class).articleList;
		waitUntil(() -> list.getList().getCount() == 3);
		assertEquals("高考满分作文：站在高处;高考零分作文：说不出口;高考满分作文：门;", titles(list));

		// Row 2 is "高考满分作文：门".
		list.getList().performItemClick(row(list.getList(), 2), 2, 0);
		Activity essay = startNext();
		assertTrue(essay instanceof YWZuoWenContentActivity);
		String html = html(essay);
		assertTrue(html.contains("门：正文第一段。"));
		// The body keeps its text, but the site name and every link are stripped.
		assertFalse(html.contains("作文网"));
		assertFalse(html.contains("href"));
		assertEquals("高考满分作文：门", text(essay, R.id.title));
		find(essay, TopicSaveItem.class).performClick();

		Activity saved = savedList(activity);
		assertEquals("已收藏的语文作文", text(saved, R.id.title));
		assertNotNull(withText(saved.getWindow().getDecorView(), "高考满分作文：门"));
		assertEquals(1, find(saved, ListView.class).getCount());
	}

	@Test
	public void laterPagesDropTheTwoPinnedEssaysAndPagingStopsAtTheLastPage() throws Exception {
		Activity activity = openTile(ApkUtil.KeMuType.KEMU_YW, YWZuoWenListActivity.class);
		TopicListLoader list = find(activity, YWZuoWenListActivity.YearTypeMenu.class).articleList;
		waitUntil(() -> list.getList().getCount() == 3);
		// After page one, nextUrl already points at page two.
		assertEquals("http://k.zuowen.com/list/ks/a654_2.html", ((YWZuoWenListActivity.ArticleListView) list).nextUrl);
		scrollToEnd(list);
		waitUntil(() -> list.getList().getCount() == 4);
		// Page two adds only "根", because the two pinned essays it repeats are dropped.
		assertEquals("高考满分作文：站在高处;高考零分作文：说不出口;高考满分作文：门;高考满分作文：根;", titles(list));
		assertNotNull(withText(list, "没有更多了"));

		scrollToEnd(list);
		// On the last page a further scroll loads nothing, and the end footer stays.
		assertNotNull(withText(list, "没有更多了"));
	}

	@Test
	public void menuChoicesBuildTheListAddress() throws Exception {
		Activity activity = openTile(ApkUtil.KeMuType.KEMU_YW, YWZuoWenListActivity.class);
		TopicListLoader exams = find(activity, YWZuoWenListActivity.YearTypeMenu.class).articleList;
		waitUntil(() -> exams.getList().getCount() == 3);
		// The type and year choices combine into one list address, which leaves a single essay.
		choose(activity, "类型", "满分");
		choose(activity, "年份", "2015年");
		waitUntil(() -> exams.getList().getCount() == 1);
		assertEquals("高考满分作文：门;", titles(exams));

		// The school tab has its own menu and list, filtered by three choices.
		click(activity, "高中作文");
		TopicListLoader school = find(activity, YWZuoWenListActivity.FilterMenu.class).articleList;
		waitUntil(() -> school.getList().getCount() == 2);
		choose(activity, "字数", "600字");
		choose(activity, "体裁", "写人");
		choose(activity, "年级", "高一");
		waitUntil(() -> school.getList().getCount() == 1);
		assertEquals("高一写人作文：我的同桌;", titles(school));
	}
}
