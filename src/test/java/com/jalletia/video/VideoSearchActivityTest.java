/*
 * Checks the title list and the video list it opens. openTitle starts VideoTitleActivity, clicks
 * the row with the given title, and waits on the next screen until its VideoList holds at least
 * count videos. The tests read row texts and click a video to see the player intent. They page
 * through results with an idle scroll at the end, and save and unsave a video with its star.
 * MyDBManager keeps its database in static state, so it is opened before each test and closed
 * after it.
 */
package com.jalletia.video;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.gzzsddq.VideoTitleActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@Before
	public void openDatabase() {
		// With an empty FileItem list, nothing from an older installed copy is kept if the asset
		// replaces it.
		MyDBManager.open(RuntimeEnvironment.getApplication(), "pic", new ArrayList<AppUtils.FileItem>());
	}

	@After
	public void closeDatabase() {
		MyDBManager.close();
	}

	/**
	 * The videos of a row of the title list, on a page titled by the keyword, once their first
	 * load is shown.
	 */
	static VideoList openTitle(String title, String keyword, final int count) throws InterruptedException {
		Activity titles = start(VideoTitleActivity.class, new Bundle());
		ListView rows = find(titles, ListView.class);
		// Every row with a matching title is clicked, so the title should appear only once for
		// startNext to get the right screen.
		for (int i = 0; i < rows.getCount(); i++)
			if (title.equals(textOf(row(rows, i))))
				rows.performItemClick(row(rows, i), i, i);
		final Activity page = startNext();
		assertEquals(keyword, text(page, R.id.title));
		final VideoList list = find(page, VideoList.class);
		waitUntil(() -> list.getCount() >= count);
		return list;
	}

	static String textOf(View row) {
		// The title is read from the TitleViewHolder kept as the row's tag.
		return ((VideoBiaoTiActivity.TitleListView.TitleViewHolder) row.getTag()).titleView.getText().toString();
	}

	static String rowText(ListView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	static void scrollToEnd(VideoList list) {
		// Laying the list out at 480 by 20000 pixels brings every loaded row into view, so the
		// idle scroll state that follows is seen with the last row shown.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 20000);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void aTitleListsItsVideosAndAVideoPlaysInThePlayer() throws Exception {
		VideoList list = openTitle("高中地理必修", "高中地理", 7);
		assertEquals(7, list.getCount());
		assertEquals("高中地理必修一 宇宙中的地球", rowText(list, 0, R.id.title));
		// The date and the play count share one view, separated by four spaces.
		assertEquals("2014-03-01    1024次播放", rowText(list, 0, R.id.date));
		assertEquals("12:30", rowText(list, 0, R.id.duration));

		list.performItemClick(row(list, 0), 0, 0);
		Intent play = next();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		// The player intent carries an m3u8 address built from XDL1, the id inside the video's
		// page address.
		assertEquals("http://v.youku.com/player/getM3U8/vid/XDL1/type/mp4/v.m3u8", play.getStringExtra(AppUtils.getString(R.string.url)));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
		final VideoList list = openTitle("高中地理必修", "高中地理", 7);
		scrollToEnd(list);
		// The 7 rows of the first page plus 2 from the next make 9. After that page hasMorePages
		// is false, so a further scroll loads nothing.
		waitUntil(() -> list.getCount() == 9);
		assertEquals("高中地理专题 农业区位", rowText(list, 8, R.id.title));
		assertFalse(list.hasMorePages());
		scrollToEnd(list);
		// The sleep leaves time for any load to show before the count is checked again.
		Thread.sleep(200);
		assertEquals(9, list.getCount());
	}

	@Test
	public void aFirstPageWithFewVideosIsJoinedByTheNextPages() throws Exception {
		VideoList list = openTitle("高中地理专题", "高中地理专题", 3);
		assertEquals(3, list.getCount());
		// This title's first page holds few videos, so the list keeps loading. page is already 2
		// once its 3 rows are shown.
		assertEquals(2, list.page);
	}

	@Test
	public void theStarSavesAVideoAndTakesItBack() throws Exception {
		VideoList list = openTitle("高中地理必修", "高中地理", 7);
		View row = row(list, 1);
		// The first click on the star saves the row's video and the second click on the same view
		// takes it back. FavoriteStore confirms each step.
		row.findViewById(R.id.save_item).performClick();
		assertEquals(AppUtils.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast());
		assertTrue(FavoriteStore.isSaved((VideoSearcher.VideoItem) list.getItem(1)));
		row.findViewById(R.id.save_item).performClick();
		assertEquals(AppUtils.getString(R.string.unsave_ok), ShadowToast.getTextOfLatestToast());
		assertFalse(FavoriteStore.isSaved((VideoSearcher.VideoItem) list.getItem(1)));
	}
}
