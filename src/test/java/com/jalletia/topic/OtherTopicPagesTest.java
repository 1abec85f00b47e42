package com.jalletia.topic;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Element;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class OtherTopicPagesTest {
	/**
	 * Named as the target class of the search bar, so the bar's intent opens this page.
	 */
	public static class GuideSearchActivity extends TopicSearchActivity {
		@Override
		public SearchListLoader createSearchList() {
			return new SearchListLoader(this) {
				{
					// Runs when the loader is built, before any rows are shown.
					setIconHidden(true);
				}

				@Override
				public String buildSearchUrl(String keyword) {
					return "http://files.example/topic/search?q=" + StringUtil.urlEncode(keyword);
				}

				@Override
				public Object loadData(String url, int page) {
					ArrayList<TopicItemInfo> rows = new ArrayList<TopicItemInfo>();
					// Each h3 inside a div.zw_item becomes one row whose only field is its title.
					for (Element h3 : new HtmlParser(url).parse().select("div.zw_item h3")) {
						TopicItemInfo row = new TopicItemInfo();
						row.title = h3.text();
						rows.add(row);
					}
					setNoMore();
					return rows;
				}

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				}
			};
		}
	}

	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	static String firstRow(TopicSearchActivity page) {
		// Reads the first row of the loader's adapter, which throws if the list is empty; callers
		// wait for rows first.
		return ((TopicListLoader.TopicItemInfo) page.searchList.getItem(0)).title;
	}

	@Test
	public void aGuideSearchListsWhatMatchesAndSearchesAgainWithTheBoxText() throws Exception {
		Activity host = Robolectric.setupActivity(Activity.class);
		MyEditText.SearchBar bar = TopicSearchActivity.createSearchBar(host, "搜索攻略", "语文作文", "", GuideSearchActivity.class);
		host.setContentView(bar);
		click(host, "搜索");
		// An empty box only shows this toast and starts nothing.
		assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
		bar.getEditText().setInputText("校园");
		click(host, "搜索");
		Intent search = shadowOf(host).getNextStartedActivity();
		// The keyword travels in the extra keyed by the url string resource.
		assertEquals("校园", search.getStringExtra(AppUtils.getString(R.string.url)));

		final TopicSearchActivity page = (TopicSearchActivity) start(search);
		waitUntil(() -> page.searchList.getList().getCount() > 0);
		assertEquals(1, page.searchList.getList().getCount());
		assertEquals("春天的校园", firstRow(page));
		page.searchBar.getEditText().setInputText("蝉");
		click(page, "搜索");
		// The second search reuses the open page and replaces its rows, so the test polls until
		// the first title changes.
		waitUntil(() -> firstRow(page).equals("夏日"));
		assertEquals(1, page.searchList.getList().getCount());
	}

	@Test
	public void aContentPageLoaderShowsEachLoadedTopicWithItsTitle() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ContentPageLoader loader = new ContentPageLoader(context) {
			@Override
			public TopicRecord.TopicEntry loadItem(String url, int pageNum) {
				TopicRecord.TopicEntry entry = new TopicRecord.TopicEntry();
				entry.title = new HtmlParser(url).parse().title();
				// The page is parsed a second time here; the first article element becomes the
				// content.
				entry.content = new HtmlParser(url).parse().select("article").first().html();
				return entry;
			}
		};
		loader.openUrl(TopicContentActivityTest.ARTICLE);
		String html = html(loader.getWebView());
		// The loader wraps the entry's title in a centered, coloured h3 above the content.
		assertTrue(html.contains("<h3 align=\"center\"><font color=\"#663300\">春天的校园</font></h3>"));
		assertTrue(html.contains("我们在树下读书。"));
	}
}
