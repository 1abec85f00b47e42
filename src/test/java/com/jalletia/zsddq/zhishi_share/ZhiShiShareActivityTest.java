/*
 * Follows a note written on a chapter's "我来补充" tab through the editor and back into that tab's
 * comment list. It then checks that ZhiShiShareActivity, opened with the same extras, lists the
 * note too. SanJiData carries the part as title, the chapter as subtitle and the book as
 * historyTitle.
 */
package com.jalletia.zsddq.zhishi_share;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.umeng.UMCmtListView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyDBManager;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.zi_liao.SanJiLeiXingActivity;
import com.jalletia.zsddq.zi_liao.SanJiXingBenDiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZhiShiShareActivityTest {
	@Before
	public void setUp() {
		openSubject(ApkUtil.KeMuType.KEMU_WL);
	}

	@After
	public void tearDown() {
		MyDBManager.close();
	}

	@Test
	public void aNoteWrittenForAChapterIsListedUnderIt() {
		SanJiXingBenDiActivity.SanJiData data = new SanJiXingBenDiActivity.SanJiData();
		data.title = "知识点";
		data.subtitle = "第一章 运动的描述";
		data.historyTitle = "必修1";
		Bundle extras = MyPageActivity.createBundle(data.subtitle);
		extras.putSerializable(AppUtils.getString(R.string.activity_data), data);
		ActivityGroup tabs = (ActivityGroup) start(SanJiLeiXingActivity.class, extras);
		click(tabs, "我来补充");
		// The tab's screen lives in the host's local activity manager, and the add button is on
		// that screen.
		Activity notes = tabs.getLocalActivityManager().getCurrentActivity();
		find(notes, BtnAdd.class).performClick();

		Intent create = next();
		ZhiShiChuangJianActivity editor = (ZhiShiChuangJianActivity) start(create);
		editor.titleInput.setText("速度");
		editor.contentInput.setText("位移与时间之比");
		click(editor, "发布");
		// Publishing finishes the editor, which leaves its result code and data for the tab.
		assertTrue(editor.isFinishing());
		// The host hands the tab its result (ActivityGroup), a step Robolectric's delivery skips.
		shadowOf(notes).receiveResult(create, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

		ListView list = find(notes, UMCmtListView.class);
		// The new note shows as row 1 of two.
		assertEquals(2, list.getCount());
		assertNotNull(withText(row(list, 1), "位移与时间之比"));
		// A separate share screen for the same chapter reads the same stored note back.
		list = find(start(ZhiShiShareActivity.class, extras), UMCmtListView.class);
		assertNotNull(withText(row(list, 1), "速度"));
	}
}
