package com.jalletia.zsddq.video;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.video.CachedVideoListView;
import com.jalletia.video.YKVideoPlayerActivity;
import com.jalletia.video_topic.SKZhuanJiListActivity;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;
import com.jalletia.video_topic.VideoTopicSearchView;
import com.jalletia.video_topic.YKVideoTopicListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class ZsddqVideoSearchActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	/**
	 * The search of a subject's videos, as its 视频 tile opens it.
	 */
	public static Activity openSubjectVideos() {
		// The subject name goes under both the url and the type keys, the same pair
		// KeMuActivityTest expects from the 视频 tile.
		Bundle extras = extras(R.string.url, "高中地理");
		extras.putString(AppUtils.getString(R.string.type), "高中地理");
		return start(ZsddqVideoSearchActivity.class, extras);
	}

	static String className(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void theAlbumTabListsTheSubjectsAlbumsAndEachOpensItsVideos() throws Exception {
		Activity page = openSubjectVideos();
		final ListView albums = find(page, SKZhuanJiListActivity.ZhuanJiListView.class).getList();
		waitUntil(() -> albums.getCount() == 2);
		albums.performItemClick(row(albums, 0), 0, 0);
		Intent youku = next();
		// The first album opens a topic list that carries the album's address and full title.
		assertEquals(YKVideoTopicListActivity.class.getName(), className(youku));
		assertEquals("http://list.youku.com/show/id_zdl.html", youku.getStringExtra(AppUtils.getString(R.string.url)));
		assertEquals("高中地理必修一 全集", youku.getStringExtra(AppUtils.getString(R.string.page_title)));
		albums.performItemClick(row(albums, 1), 1, 1);
		// The second album is of another kind and opens a different topic-list screen.
		assertEquals(SKZhuanJiVideoTopicListActivity.class.getName(), className(next()));
	}

	@Test
	public void anEmptySearchIsRefused() throws Exception {
		Activity page = openSubjectVideos();
		ZsddqVideoSearchActivity.VideoSearchView2 bar = find(page, ZsddqVideoSearchActivity.VideoSearchView2.class);
		final ListView albums = bar.resultList.getList();
		waitUntil(() -> albums.getCount() == 2);
		// A query of only spaces counts as empty.
		find(bar, EditText.class).setText("  ");
		withText(bar, "搜索").performClick();
		assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
		// The refused search leaves the two albums in place.
		assertEquals(2, albums.getCount());
	}

	@Test
	public void theVideoTabFindsVideosThatPlayAndTheCacheTabListsDownloads() throws Exception {
		Activity page = openSubjectVideos();
		click(page, "视频搜索");
		final ListView videos = find(find(page, VideoTopicSearchView.class), ListView.class);
		waitUntil(() -> videos.getCount() == 7);
		videos.performItemClick(row(videos, 0), 0, 0);
		Intent play = next();
		assertEquals(YKVideoPlayerActivity.class.getName(), className(play));
		// The play intent carries the video page's address under the id key, not under url.
		assertEquals("http://v.youku.com/v_show/id_XDL1.html", play.getStringExtra(AppUtils.getString(R.string.id)));

		click(page, "已缓存视频");
		assertTrue(find(page, CachedVideoListView.class).isShown());
		// Switching tabs shows the cached list and hides the search view.
		assertFalse(find(page, VideoTopicSearchView.class).isShown());
	}
}
