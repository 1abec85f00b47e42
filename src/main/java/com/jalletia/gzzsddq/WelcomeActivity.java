/*
 * Startup screen: it sets its content and starts MainActivity right after base setup. It also adds
 * nine per-subject file items to the base list and configures one ad slot group.
 */
package com.jalletia.gzzsddq;

import android.os.Bundle;

import com.jalletia.activity.ActivityUtils;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.util.ZsddqWelcomeActivity;

import java.util.ArrayList;

public class WelcomeActivity  extends ZsddqWelcomeActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.drawable.welcome);
		startPage(MainActivity.class);
	}
	@Override
	protected void initItems(ArrayList<AppUtils.FileItem> items) {
		// The base items come first; the nine below are appended after them.
		super.initItems(items);
		// Each item pairs a file name with the same where clause, keeping rows whose shoucang_int
		// or level_int is non-zero.
		items.add(new AppUtils.FileItem("gzyw", "where shoucang_int != 0 or level_int != 0"));
		items.add(new AppUtils.FileItem("gzsx", "where shoucang_int != 0 or level_int != 0"));
		items.add(new AppUtils.FileItem("gzyy", "where shoucang_int != 0 or level_int != 0"));
		items.add(new AppUtils.FileItem("gzdl", "where shoucang_int != 0 or level_int != 0"));
		items.add(new AppUtils.FileItem("gzls", "where shoucang_int != 0 or level_int != 0"));
		items.add(new AppUtils.FileItem("gzzz", "where shoucang_int != 0 or level_int != 0"));
		items.add(new AppUtils.FileItem("gzsw", "where shoucang_int != 0 or level_int != 0"));
		items.add(new AppUtils.FileItem("gzhx", "where shoucang_int != 0 or level_int != 0"));
		items.add(new AppUtils.FileItem("gzwl", "where shoucang_int != 0 or level_int != 0"));
	}
	@Override
	protected void initAds(ActivityUtils.AdSlots adSlots) {
		// Passes an app id and two position ids to the ad slot setter.
		adSlots.setGdtSlot("YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID_1", "YOUR_GDT_POS_ID_2");
	}
}
