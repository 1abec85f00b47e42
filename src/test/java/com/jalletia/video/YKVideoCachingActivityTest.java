package com.jalletia.video;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.chat.ArticleCommentList;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YKVideoCachingActivityTest {
	static YKVideoCachedActivity.CachedItemHolder row0(ListView list) {
		return (YKVideoCachedActivity.CachedItemHolder) row(list, 0);
	}

	@Test
	public void aDownloadAddedFromThePlayerIsManagedInTheCacheListThenDeleted() {
		YKVideoPlayerActivity page = VideoScreens.openPlayer("宇宙中的地球", VideoScreens.PAGE, false);
		find(page, ArticleCommentList.class).getHeader().getChildAt(1).performClick();
		assertEquals("下载任务已添加", ShadowToast.getTextOfLatestToast());
		find(page, ArticleCommentList.class).getHeader().getChildAt(1).performClick();
		assertEquals("添加失败，任务已存在", ShadowToast.getTextOfLatestToast());

		Activity finished = start(YKVideoCachedActivity.class, new Bundle());
		assertEquals(0, find(finished, ListView.class).getCount());

		click(page, "缓存列表");
		Activity caching = startNext();
		ListView list = find(caching, ListView.class);
		assertEquals(1, list.getCount());
		YKVideoCachedActivity.CachedItemHolder row = row0(list);
		assertEquals("XDL1", row.getTitle().getText().toString());
		assertEquals("已下载0%　|　0K", ((TextView) row.findViewById(R.id.date)).getText().toString());

		row.actionButton.performClick();
		assertEquals("已下载0%　|　暂停", ((TextView) row0(list).findViewById(R.id.date)).getText().toString());
		row0(list).actionButton.performClick();
		assertFalse(DownloadRepository.getInstance().getDownInfo("XDL1").isIsstop());

		list.performItemClick(row0(list), 0, 0);
		Intent play = next();
		assertEquals(YKVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("XDL1", play.getStringExtra(AppUtils.getString(R.string.id)));

		row0(list).deleteButton.performClick();
		assertEquals("下载已删除", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());
		assertTrue(DownloadRepository.getInstance().getDownInfos().isEmpty());
	}
}
