/*
 * Follows a video download from the player to the cache screens. The second header child of
 * ArticleCommentList adds a task, and a second press is refused as a duplicate. The caching list
 * opened from 缓存列表 is empty once the task finishes. The cached tab of the subject videos then
 * lists the video, plays it offline and deletes it together with its folder. The second test stops
 * a download and reads the progress text of its row. DownloadRepository is one shared instance,
 * and each test ends by deleting its row.
 */
package com.jalletia.video;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.chat.ArticleCommentList;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.zsddq.video.ZsddqVideoSearchActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class YKVideoCachingActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	/**
	 * The row view itself is the holder, so the first row is cast directly.
	 */
	static YKVideoCachedActivity.CachedItemHolder row0(ListView list) {
		return (YKVideoCachedActivity.CachedItemHolder) row(list, 0);
	}

	@Test
	public void aDownloadAddedFromThePlayerFinishesUnderItsTitleAndPlaysFromTheCacheTab() throws Exception {
		YKVideoPlayerActivity page = VideoScreens.openPlayer("宇宙中的地球", VideoScreens.PAGE, false);
		click(page, "缓存列表");
		// The caching screen is opened before the download starts, so the test can see it empty
		// when the task ends.
		ListView caching = find(startNext(), ListView.class);
		find(page, ArticleCommentList.class).getHeader().getChildAt(1).performClick();
		assertEquals("下载任务已添加", ShadowToast.getTextOfLatestToast());
		find(page, ArticleCommentList.class).getHeader().getChildAt(1).performClick();
		assertEquals("添加失败，任务已存在", ShadowToast.getTextOfLatestToast());
		// The finishing toast names the full video title, not the short one passed to the player.
		waitUntil(() -> "视频[高中地理必修一 宇宙中的地球]下载完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, caching.getCount());

		Activity videos = ZsddqVideoSearchActivityTest.openSubjectVideos();
		click(videos, "已缓存视频");
		ListView list = find(videos, CachedVideoListView.class);
		assertEquals(1, list.getCount());
		assertEquals("高中地理必修一 宇宙中的地球", row0(list).getTitle().getText().toString());
		assertEquals("00:20", ((TextView) row0(list).findViewById(R.id.duration)).getText().toString());
		// The task's folder is kept so that the test can later show the delete removes it.
		File folder = new File(DownloadRepository.getInstance().getDownInfos().get(0).getFileAbsPath());
		// The downloaded folder holds an m3u8 playlist file after the download.
		assertTrue(new File(folder, "youku.m3u8").exists());
		list.performItemClick(row0(list), 0, 0);
		YKVideoPlayerActivity offline = (YKVideoPlayerActivity) startNext();
		// Played from the cache, the player is marked local but keeps the same vid.
		assertTrue(offline.player.local);
		assertEquals("XDL1", offline.player.vid);
		assertEquals("高中地理必修一 宇宙中的地球", text(offline, R.id.title));
		// 超清 is refused with a toast when playing from the cache.
		click(offline, "超清");
		assertEquals("不支持此清晰度", ShadowToast.getTextOfLatestToast());

		// The database is opened only around the web-play step and closed right after it.
		MyDBManager.open(RuntimeEnvironment.getApplication(), "pic", new ArrayList<AppUtils.FileItem>());
		click(offline, "网页播放");
		Activity web = startNext();
		assertTrue(html(web).contains("地球在宇宙中的位置"));
		assertEquals("高中地理必修一 宇宙中的地球", text(web, R.id.title));
		MyDBManager.close();

		// Deleting removes the row, the repository entry and the downloaded folder.
		row0(list).deleteButton.performClick();
		assertEquals("下载已删除", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());
		assertTrue(DownloadRepository.getInstance().getDownInfos().isEmpty());
		assertFalse(folder.exists());
	}

	@Test
	public void aStoppedDownloadShowsItsProgressBesideTheDateIcon() throws Exception {
		YKVideoPlayerActivity page = VideoScreens.openPlayer("宇宙中的地球", VideoScreens.PAGE, false);
		click(page, "缓存列表");
		ListView caching = find(startNext(), ListView.class);
		find(page, ArticleCommentList.class).getHeader().getChildAt(1).performClick();
		// The download is stopped right after it is added. The wait is for its row to appear and
		// for the task to stop operating before the row's text is read.
		DownloadRepository.getInstance().stopDownload("XDL1");
		waitUntil(() -> caching.getCount() == 1 && !DownloadRepository.getInstance().getDownInfo("XDL1").isOperating());
		// Nothing was downloaded, so the progress reads 0%, followed by the paused state.
		assertEquals("已下载0%　|　暂停", ((TextView) row0(caching).findViewById(R.id.date)).getText().toString());
		assertEquals(View.VISIBLE, row0(caching).findViewById(R.id.date_icon).getVisibility());
		row0(caching).deleteButton.performClick();
	}
}
