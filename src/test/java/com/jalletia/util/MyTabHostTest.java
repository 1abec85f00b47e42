package com.jalletia.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyTabHostTest {
	@Test
	public void switchingTabsHidesTheOldPageAndShowsTheNew() {
		Context context = RuntimeEnvironment.getApplication();
		final ArrayList<String> events = new ArrayList<String>();
		MyTabHost.OnTabSelectListener listener = new MyTabHost.OnTabSelectListener() {
			public void onTabSelected(View view, int index, boolean visible) {
				events.add(index + ":" + visible + ":" + (view.getVisibility() == View.VISIBLE));
			}
		};
		MyTabHost.TabList tabs = new MyTabHost.TabList();
		tabs.addTab(false, "视频专辑", new View(context), listener);
		tabs.addTab(false, "视频搜索", new View(context), listener);
		MyTabHost host = new MyTabHost(context);
		host.setTabs(tabs, 0);
		host.bar.getChildAt(1).performClick();
		assertEquals("[0:true:true, 0:false:false, 1:true:true]", events.toString());
	}
}
