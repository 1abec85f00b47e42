/*
 * Tab page for one sub-topic with a search action. It holds a local-data tab and a contribution
 * tab, and both get the same extras this page received, which carry the SanJiData.
 */
package com.jalletia.zsddq.zi_liao;

import android.os.Bundle;

import com.jalletia.activity.MyPageTabActivity;
import com.jalletia.activity.TabBarLayout;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.zhishi_share.ZhiShiShareActivity;

public class SanJiLeiXingActivity extends MyPageTabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addActionBarItem(ApkUtil.createSearchItem(this));

		Bundle extras = getIntent().getExtras();
		TabBarLayout.TabList tabList = new TabBarLayout.TabList();
		tabList.addTab(false, "本地数据", SanJiXingBenDiActivity.class, extras);
		tabList.addTab(false, "我来补充", ZhiShiShareActivity.class, extras);

		setTabs(tabList);
	}
}
