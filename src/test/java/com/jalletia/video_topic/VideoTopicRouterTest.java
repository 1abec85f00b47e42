/*
 * Drives VideoTopicRouter and the video topic screens under Robolectric. A router or topic call
 * records an intent, Screens.startNext builds the activity it names, and each test waits for that
 * screen's list or web view to fill before checking titles, the screen class chosen, and the
 * intent a row click starts. WebStandIn is started once for the class before any test, because the
 * screens here load their content from the http addresses the tests pass in.
 */
package com.jalletia.video_topic;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.video.VideoScreens;
import com.jalletia.video.YKVideoPlayerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoTopicRouterTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	/**
	 * Routes the title and URL, then starts whichever activity the router asked for, and waits
	 * until its first ListView has at least one row. The URL decides the list class: the first two
	 * tests get different screens from different URLs. If no row arrives, waitUntil fails the test
	 * after about five seconds.
	 */
	static ListView openList(String title, String url) throws InterruptedException {
		VideoTopicRouter.open(RuntimeEnvironment.getApplication(), title, url);
		final ListView list = find(startNext(), ListView.class);
		waitUntil(() -> list.getCount() > 0);
		return list;
	}

	/**
	 * The row is built fresh through the adapter, so the position counts header rows as they are
	 * drawn.
	 */
	static String title(ListView list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void aYoukuListShowsItsVideosAndOnePlays() throws Exception {
		ListView list = openList("高中地理必修一 全集", "http://list.youku.com/show/id_zdl.html");
		assertTrue(list.getContext() instanceof YKVideoTopicListActivity);
		assertEquals(2, list.getCount());
		assertEquals("高中地理必修一 大气的运动", title(list, 1));
		// Clicking position 1 must start the player, with the clicked video's page URL under the
		// id extra.
		list.performItemClick(row(list, 1), 1, 1);
		Intent play = next();
		assertEquals(YKVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("http://v.youku.com/v_show/id_XDL2.html", play.getStringExtra(AppUtils.getString(R.string.id)));
	}

	@Test
	public void anyOtherAlbumOpensInTheSokuList() throws Exception {
		ListView list = openList("高中地理专题 精讲", "http://www.soku.com/detail/show/XDLZT.html");
		assertTrue(list.getContext() instanceof SKZhuanJiVideoTopicListActivity);
		assertEquals("高中地理专题 季风与洋流", title(list, 0));
	}

	@Test
	public void aVideosWebPageShowsItsVideoInPlaceOfThePlayer() throws Exception {
		// The topic content screen reads the sample database, so the database is opened before
		// startTopic and closed at the end of the test.
		MyDBManager.open(RuntimeEnvironment.getApplication(), "pic", new ArrayList<AppUtils.FileItem>());
		TopicContentActivity.startTopic(RuntimeEnvironment.getApplication(), "宇宙中的地球", VideoScreens.PAGE, YKVideoTopicContentActivity.class);
		Activity page = startNext();
		String html = html(page);
		assertEquals("高中地理必修一 宇宙中的地球", text(page, R.id.title));
		assertTrue(html.contains("<video src=\"http://v.youku.com/player/getM3U8/vid/XDL1/type/mp4/v.m3u8\""));
		MyDBManager.close();
	}
}
