package com.jalletia.topic;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

import org.jsoup.nodes.Element;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class TopicContentActivityTest {
	/**
	 * Also used by OtherTopicPagesTest.
	 */
	static final String ARTICLE = "http://files.example/topic/article.html";

	/**
	 * An article page as the essay pages read theirs.
	 */
	public static class EssayActivity extends TopicContentActivity {
		@Override
		public String buildUrl(String content) {
			// Only escapes the link; the content is already a full URL.
			return escapeHref(content);
		}

		@Override
		public TopicRecord.TopicEntry loadTopic(String url, int page) {
			TopicRecord.TopicEntry entry = new TopicRecord.TopicEntry();
			// The title comes from the page title passed when the page was started, not from the
			// HTML.
			entry.title = getPageTitle();
			Element article = new HtmlParser(url).parse().select("article[id=news-article]").first();
			// Every paragraph containing 作文网 is removed before the HTML is kept; the test checks
			// that the reprint notice does not appear.
			article.select("p:contains(作文网)").remove();
			entry.content = article.html();
			return entry;
		}
	}

	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@Before
	public void openDatabase() {
		// An empty file list, so the database opens without extra files.
		MyDBManager.open(RuntimeEnvironment.getApplication(), "pic", new ArrayList<AppUtils.FileItem>());
	}

	@After
	public void closeDatabase() {
		MyDBManager.close();
	}

	static TopicContentActivity openEssay(String title) throws InterruptedException {
		// Starts the page with title, type and link, and then follows the intent it started.
		TopicContentActivity.startTopicWithType(RuntimeEnvironment.getApplication(), title, "语文作文", ARTICLE, EssayActivity.class);
		final TopicContentActivity page = (TopicContentActivity) startNext();
		// The article loads off the calling thread; currentTopic is set once it is in.
		waitUntil(() -> page.currentTopic != null);
		return page;
	}

	static int savedRows(String title) {
		// Counts the local_topic rows with this title; saving adds one and unsaving removes it.
		return (int) DatabaseUtils.longForQuery(MyDBManager.getDatabase(), "select count(id) from local_topic where title = ?", new String[] { title });
	}

	@Test
	public void anArticleShowsThePagesTextOnScreen() throws Exception {
		TopicContentActivity page = openEssay("春天的校园");
		assertTrue(html(page).contains("春天来了，校园里的玉兰花开了。"));
		assertFalse(html(page).contains("未经允许不得转载"));
		assertEquals("春天的校园", text(page, R.id.title));
		View web = find(page, TopicContentActivity.TopicWebView.class);
		assertTrue(web.isShown());
	}

	@Test
	public void anArticleThatCannotBeHadTellsItFailed() throws Exception {
		TopicContentActivity.startTopicWithType(RuntimeEnvironment.getApplication(), "春天的校园", "语文作文", "http://files.example/none.html", EssayActivity.class);
		Activity page = startNext();
		waitUntil(() -> withText(page.getWindow().getDecorView(), "加载失败") != null);
		assertTrue(withText(page.getWindow().getDecorView(), "加载失败").isShown());
	}

	@Test
	public void aCommentPostedOnAnArticleStaysWithItsTitleAndSoDoesALike() throws Exception {
		TopicContentActivity page = openEssay("冬雪");
		click(page, "评论");
		// The comment view takes the web view's place.
		assertFalse(find(page, TopicContentActivity.TopicWebView.class).isShown());
		find(page, EditText.class).setText("写得真好");
		click(page, "发表");
		find(page, UMLikeView.class).performClick();

		// Reopening the same title shows the earlier comment and a like count of 1, read from the
		// UMLikeView's second child; another title shows neither.
		page = openEssay("冬雪");
		click(page, "评论");
		assertNotNull(withText(page.getWindow().getDecorView(), "写得真好"));
		assertEquals("1", ((TextView) find(page, UMLikeView.class).getChildAt(1)).getText().toString());
		assertNull(withText(openEssay("秋叶").getWindow().getDecorView(), "写得真好"));
	}

	@Test
	public void savingThenUnsavingLeavesNoRow() throws Exception {
		TopicContentActivity page = openEssay("春天的校园");
		find(page, TopicSaveItem.class).performClick();
		assertEquals(1, savedRows("春天的校园"));
		assertTrue(TopicStore.isSaved(page.currentTopic));
		find(page, TopicSaveItem.class).performClick();
		// A second tap deletes the row rather than leaving a flagged one.
		assertEquals(0, savedRows("春天的校园"));
	}

	@Test
	public void aSavedArticleReopensFromTheSavedListWithItsTextAndLeavesItOnceUnsaved() throws Exception {
		find(openEssay("春天的校园"), TopicSaveItem.class).performClick();

		SavedTopicListActivity.start(RuntimeEnvironment.getApplication(), "已收藏的语文作文", "语文作文");
		Activity saved = startNext();
		final ListView list = find(saved, ListView.class);
		waitUntil(() -> list.getCount() > 0);
		assertEquals(1, list.getCount());
		// The saved list opens the article for a result, so it can reload when the article closes.
		list.performItemClick(row(list, 0), 0, 0);

		ShadowActivity.IntentForResult opened = shadowOf(saved).getNextStartedActivityForResult();
		final TopicContentActivity local = (TopicContentActivity) start(opened.intent);
		// An article opened from the saved list reads the stored copy and starts out marked as
		// saved.
		assertTrue(local instanceof LocalTopicNormalContentActivity);
		waitUntil(() -> local.currentTopic != null);
		assertTrue(html(local).contains("春天来了，校园里的玉兰花开了。"));
		assertTrue(((TopicSaveItem) find(local, TopicSaveItem.class)).saved);

		find(local, TopicSaveItem.class).performClick();
		// Handing the saved list a cancelled result makes it reload; the article was unsaved, so
		// the list ends empty.
		shadowOf(saved).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
		waitUntil(() -> list.getCount() == 0);
	}
}
