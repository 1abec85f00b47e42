/*
 * Entry screen of the app. After base setup it sets the app's general type to TYPE_GAOZHONG and
 * asks UserInfo to update from a remotely configured address that has a built-in default. It then
 * builds five tabs: arts and science open WenKeActivity and LiKeActivity. The other three open a
 * community board, a shop list and a notebook grid, each with a prepared Bundle. setTabs runs
 * last, once the list is complete.
 */
package com.jalletia.gzzsddq;

import android.os.Bundle;

import com.jalletia.activity.TabBarLayout;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.shop.TaoBaoBabyListActivity;
import com.jalletia.umeng.RemoteConfig;
import com.jalletia.userinfo.UserInfo;
import com.jalletia.util.AppUtils;
import com.jalletia.util.SkinStateFactory;
import com.jalletia.zsddq.memorandum.MemorandumTypeGridActivity;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.util.ZsddqMainActivity;

public class MainActivity extends ZsddqMainActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApkUtil.setGeneralType(ApkUtil.GeneralType.TYPE_GAOZHONG);
		UserInfo.updateUserInfo(this, RemoteConfig.getValue("user_info", "http://files.example/app_data.zip"));
		TabBarLayout.TabList tabs = new TabBarLayout.TabList();
		tabs.addTab(false, "文科", SkinStateFactory.createArtsIcon(this), WenKeActivity.class, null);
		tabs.addTab(false, "理科", SkinStateFactory.createScienceIcon(this), LiKeActivity.class, null);
		// The community tab's bundle is created first, then setBoard adds the board name to that
		// same bundle before the tab takes it.
		Bundle bundle = MyCommunityMainSubActivity.createBundle("学习圈", MyCommunityFeedListLoader.FeedFindType.FETCH, "zh");
		MyCommunityMainSubActivity.setBoard(bundle, "交流区", null, null, null);
		tabs.addTab(true, "学习圈", SkinStateFactory.getTabBarCommunityIcon(this), MyCommunityMainSubActivity.class, bundle);
		Bundle taobaoListActivityBundle = TaoBaoBabyListActivity.createBundle("周边");
		// The show-device-id flag is keyed by a string resource, so the key text comes from
		// resources, not from code.
		taobaoListActivityBundle.putBoolean(AppUtils.getString(R.string.show_device_id), true);
		tabs.addTab(true, "周边", SkinStateFactory.getTabBarBuyIcon(this), TaoBaoBabyListActivity.class, taobaoListActivityBundle);
		Bundle memorandumBundle = MemorandumTypeGridActivity.createBundle("记事本");
		// The notebook tab's id is fixed to 综合.
		memorandumBundle.putString(AppUtils.getString(R.string.id), "综合");
		tabs.addTab(true, "记事本", SkinStateFactory.createNotebookIcon(this), MemorandumTypeGridActivity.class, memorandumBundle);
		setTabs(tabs);
	}
}
