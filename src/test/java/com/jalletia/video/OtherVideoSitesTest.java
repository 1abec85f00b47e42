/*
 * Checks video search and playback through APVideoPageSubTabActivity's result list,
 * VideoSearchBar, BaiduSearchView and VideoActivity subclasses. VideoSearchBar builds its search
 * address from its menus and the typed text. BaiduSearchView opens its results in a web player.
 * The VideoActivity subclasses find an address and play it, or show an error tip. played waits
 * until a player has either a video address or its error tip shown, and pick opens a menu and
 * clicks one option of its popup grid.
 */
package com.jalletia.video;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyVideoView;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class OtherVideoSitesTest {
	/**
	 * The search keyword in percent-encoded form, as it appears inside the addresses the search
	 * bar builds.
	 */
	static final String DILI = "%E9%AB%98%E4%B8%AD%E5%9C%B0%E7%90%86";

	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	static String played(final VideoActivity player) throws InterruptedException {
		// The wait ends on either outcome, so a failing page ends it as well as a playing one. The
		// address is then read from the MyVideoView found on screen, and is null if the error tip
		// came first.
		waitUntil(() -> shadowOf(player.videoView).getVideoURIString() != null || player.errorTipDialog.isShown());
		return shadowOf(find(player, MyVideoView.class)).getVideoURIString();
	}

	/**
	 * Clicks the menu's label, then takes the content of the latest popup window. Its first child
	 * holds the options, counted from 0.
	 */
	static void pick(Activity activity, String menu, int option) {
		click(activity, menu);
		ViewGroup grid = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ViewGroup) grid.getChildAt(0)).getChildAt(option).performClick();
	}

	@Test
	public void anAipaiSearchListsItsVideosAndOnePlaysTheFlvOfItsPage() throws Exception {
		Activity tab = start(APVideoPageSubTabActivity.class, extras(R.string.url, new AipaiSearchView(RuntimeEnvironment.getApplication()).buildSearchUrl("高中地理")));
		final ListView list = find(tab, ListView.class);
		waitUntil(() -> list.getCount() > 0);
		assertEquals(1, list.getCount());
		assertEquals("高中地理 地震与火山", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
		list.performItemClick(row(list, 0), 0, 0);
		// The row opens a screen that carries the video's page address. Starting that intent shows
		// which file address the player got from reading the page.
		Intent intent = next();
		assertEquals("http://www.aipai.com/c1/dz.html", intent.getStringExtra(AppUtils.getString(R.string.url)));
		assertEquals("http://files.example/video/dz.flv", played((VideoActivity) start(intent)));
	}

	@Test
	public void anAipaiPageWithoutAResultListShowsNoVideosNotAFailure() throws Exception {
		// A video's own page has no result section.
		final View page = start(APVideoPageSubTabActivity.class, extras(R.string.url, "http://www.aipai.com/c1/dz.html")).getWindow().getDecorView();
		// Waits until the loading text is gone. The end-of-list text then shows that the missing
		// result section was treated as a last page, not as a failure.
		waitUntil(() -> withText(page, "正在加载…") == null);
		assertNotNull(withText(page, "没有更多了"));
	}

	@Test
	public void theSearchBarsMenusAndTypedTextMakeTheAipaiAddress() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		final VideoSearchBar bar = new VideoSearchBar(activity, "高中地理", null);
		activity.setContentView(bar);
		// Choosing option 1 of the type menu reloads the list with a new address at once, and the
		// wait is for that reload's single row.
		pick(activity, "类型", 1);
		waitUntil(() -> bar.searchView.getList().getCount() == 1);
		assertEquals("http://so.aipai.com/search_key-" + DILI + "_type-card_sort-click_wn-2.html", bar.searchView.currentUrl);
		pick(activity, "时间", 1);
		find(bar, EditText.class).setText("火山");
		click(activity, "搜索");
		waitUntil(() -> bar.searchView.getList().getCount() == 0);
		// As the expected address shows, the typed word is added after the subject keyword, and
		// the chosen time option adds a timeLimit part.
		assertEquals("http://so.aipai.com/search_key-" + DILI + "%E3%80%80%E7%81%AB%E5%B1%B1_type-card_sort-click_timeLimit-week__wn-2.html", bar.searchView.currentUrl);
		// 全部 drops the time limit and gives the menu back its name.
		pick(activity, "本周", 3);
		// The wait is on the address because the list is reloaded in the background after the
		// option is chosen.
		waitUntil(() -> bar.searchView.currentUrl.endsWith("_type-card_sort-click_wn-2.html"));
		assertEquals("http://so.aipai.com/search_key-" + DILI + "%E3%80%80%E7%81%AB%E5%B1%B1_type-card_sort-click_wn-2.html", bar.searchView.currentUrl);
		assertNotNull(withText(bar, "时间"));
	}

	@Test
	public void aBaiduSearchResultOpensItsLinkInTheWebPlayer() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		BaiduSearchView search = new BaiduSearchView(activity);
		activity.setContentView(search);
		search.load(search.buildSearchUrl("高中地理"));
		final ListView list = search.getList();
		waitUntil(() -> list.getCount() > 0);
		assertEquals(1, list.getCount());
		assertEquals("高中地理 大气环流", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
		list.performItemClick(row(list, 0), 0, 0);
		// The result opens a web screen titled by the result, and its link is loaded there
		// unchanged.
		Activity web = startNext();
		assertEquals("高中地理 大气环流", text(web, R.id.title));
		assertEquals("http://v.baidu.com/link?id=71&url=v.youku.com&page=videoMultiNeed", shadowOf(find(web, MyWebView.class)).getLastLoadedUrl());
	}

	@Test
	public void aTencentVideoPlaysTheAddressItsServerGives() throws Exception {
		// TXVideoActivity is given the id tx1 and asks its server for the file address. The player
		// must end up with exactly that address.
		assertEquals("http://files.example/video/tx.mp4", played((VideoActivity) start(TXVideoActivity.class, extras(R.string.url, "tx1"))));
	}

	@Test
	public void aPageThatCantBeHadShowsTheErrorTipAndATouchOnItLeaves() throws Exception {
		VideoActivity player = (VideoActivity) start(APVideoActivity.class, extras(R.string.url, "http://www.aipai.com/c1/gone.html"));
		// Only waits for the error tip. The returned address is ignored because the page cannot be
		// had.
		played(player);
		assertTrue(player.errorTipDialog.isShown());
		assertFalse(player.progressBar.isShown());
		long now = SystemClock.uptimeMillis();
		// A touch on the tip, here at (1,1), is enough to close the player.
		player.errorTipDialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(player.isFinishing());
	}

	@Test
	public void backLeavesThePlayerOnlyWhenPressedTwice() {
		VideoActivity player = (VideoActivity) start(TXVideoActivity.class, extras(R.string.url, "tx1"));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back only warns with a toast and leaves the player open. The second, sent with
		// the same event, finishes it.
		player.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出播放", ShadowToast.getTextOfLatestToast());
		assertFalse(player.isFinishing());
		player.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(player.isFinishing());
	}
}
