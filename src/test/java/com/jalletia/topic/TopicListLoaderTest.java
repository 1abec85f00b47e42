/*
 * Checks TopicListLoader through EssayList, a subclass whose loadData parses each page's rows and
 * then follows that page's 下一页 link. firstPage puts the list on an Activity, loads the first page
 * and waits for its two rows. The tests read the shown rows and click a like. They drive paging by
 * reporting an idle scroll and count fetches to show that loading stops after the last page.
 */
package com.jalletia.topic;

import static com.jalletia.zsddq.Screens.row;
import static com.jalletia.zsddq.Screens.waitUntil;
import static com.jalletia.zsddq.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class TopicListLoaderTest {
	/**
	 * A list read as the essay lists read theirs: rows of a page, then its 下一页 link.
	 */
	static class EssayList extends TopicListLoader {
		/**
		 * Address of the page after the one just read. loadData sets it from the 下一页 link and
		 * reads it for every page except page 0.
		 */
		String next;
		/**
		 * Counts loadData calls, so a test can prove that no fetch follows the last page.
		 */
		int fetches;

		EssayList(Context context) {
			super(context);
			// With icons hidden, each row's iconView stays null, which the first test checks.
			setIconHidden(true);
		}

		@Override
		public Object loadData(String url, int page) {
			fetches++;
			// Page 0 is read from the address given to load. Later pages are read from next, so
			// the previous call must have set it.
			Document doc = new HtmlParser(page == 0 ? url : next).parse();
			ArrayList<TopicItemInfo> rows = new ArrayList<TopicItemInfo>();
			for (Element dl : doc.select("div.zw_item > dl")) {
				TopicItemInfo row = new TopicItemInfo();
				row.title = dl.select("h3").first().text();
				Element link = dl.select("dd.gary a").first();
				row.url = link.absUrl("href");
				// The link is removed so that the dd.gary text read next holds the brief alone,
				// without the link's words.
				link.remove();
				row.brief = dl.select("dd.gary").first().text();
				rows.add(row);
			}
			String href = findLinkByText(doc, "a", "下一页");
			// A page without a 下一页 link is the last one. setNoMore then stops further fetches, and
			// the list shows 没有更多了, as the second test checks.
			if (href == null)
				setNoMore();
			else
				next = stripLastSegment(url) + href;
			return rows;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	}

	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	static TopicListLoader.TopicItemView shownRow(EssayList list, int position) {
		return (TopicListLoader.TopicItemView) row(list.getList(), position);
	}

	/**
	 * The list on a screen, once its first page is in.
	 */
	static EssayList firstPage(String url) throws InterruptedException {
		Activity activity = Robolectric.setupActivity(Activity.class);
		EssayList list = new EssayList(activity);
		activity.setContentView(list);
		list.load(url);
		waitUntil(() -> list.getList().getCount() == 2);
		return list;
	}

	@Test
	public void rowsShowTheirPageAndEachTitleHasItsOwnLike() throws Exception {
		EssayList list = firstPage("http://files.example/topic/list1.html");
		TopicListLoader.TopicItemView first = shownRow(list, 0);
		assertEquals("春天的校园", first.titleView.getText().toString());
		assertEquals("校园里的玉兰花开了。", first.briefView.getText().toString());
		assertNull(first.iconView);
		// Clicking the like of row 0 raises only that row's count to 1, while row 1 stays at 0, so
		// likes are kept per row.
		first.likeView.performClick();
		assertEquals("1", ((TextView) shownRow(list, 0).likeView.getChildAt(1)).getText().toString());
		assertEquals("0", ((TextView) shownRow(list, 1).likeView.getChildAt(1)).getText().toString());
	}

	@Test
	public void aListPagesToItsLastPageAndStops() throws Exception {
		// The first page is named like its folder; its next page sits beside it.
		EssayList list = firstPage("http://files.example/topic/topic");
		// An idle scroll state on the list starts the load of the next page, which adds the third
		// row.
		list.getList().onScrollStateChanged(list.getList(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitUntil(() -> list.getList().getCount() == 3);
		assertEquals("秋叶", ((TopicListLoader.TopicItemInfo) list.getItem(2)).title);
		assertNotNull(withText(list, "没有更多了"));
		list.getList().onScrollStateChanged(list.getList(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// A second idle scroll after the last page must not fetch again. The sleep gives such a
		// load, if one were started, time to run before fetches is checked.
		Thread.sleep(300);
		assertEquals(2, list.fetches);
	}
}
