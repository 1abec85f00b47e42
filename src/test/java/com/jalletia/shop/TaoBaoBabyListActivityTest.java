/*
 * Checks the goods list shown in the shop tab: its item count, the device-id line and the notice's
 * buttons. It also checks where a tap on an item leads, with and without the shop app installed,
 * and how a remote sort key reorders the list. Remote config is set by writing RemoteConfig's
 * static values directly and is reset after each test, so one test's key never reaches another.
 * The helpers are public for other shop tests.
 */
package com.jalletia.shop;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.jalletia.umeng.RemoteConfig;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class TaoBaoBabyListActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@After
	public void clearRemoteConfig() {
		// An empty JSONObject leaves no taobao_sortkey, so the next test sees the page order.
		setRemoteConfig(new JSONObject());
	}

	public static void setRemoteConfig(JSONObject values) {
		// Replaces the static "values" map by reflection, bypassing any fetch; whatever it holds
		// is what RemoteConfig returns until it is replaced again.
		ReflectionHelpers.setStaticField(RemoteConfig.class, "values", values);
	}

	/**
	 * The goods list once its page is in, with the titles in the order shown.
	 */
	public static TaoBaoBabyListActivity.ListLoader waitForGoods(Activity activity) throws InterruptedException {
		TaoBaoBabyListActivity.ListLoader loader = find(activity, TaoBaoBabyListActivity.ListLoader.class);
		// The list is empty until the goods page has loaded.
		waitUntil(() -> loader.getList().getCount() > 0);
		return loader;
	}

	/**
	 * Joins the item titles in list order, each followed by ';'.
	 */
	public static String titles(TaoBaoBabyListActivity.ListLoader loader) {
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < loader.getList().getCount(); i++)
			titles.append(((TaoBaoBabyListActivity.ItemData) loader.getItem(i)).title).append(';');
		return titles.toString();
	}

	static TaoBaoBabyListActivity openShopTab() {
		Bundle bundle = TaoBaoBabyListActivity.createBundle("周边");
		// The show_device_id flag is what makes the device-id line visible; the last test opens
		// the tab without it.
		bundle.putBoolean(AppUtils.getString(R.string.show_device_id), true);
		return (TaoBaoBabyListActivity) start(TaoBaoBabyListActivity.class, bundle);
	}

	public static Intent tapFirst(TaoBaoBabyListActivity.ListLoader loader) {
		loader.getList().performItemClick(null, 0, 0);
		// next() returns the intent the tap started.
		return next();
	}

	@Test
	public void theShopTabListsTheShopsGoodsUnderItsNoticeAndATapOpensOneInTheBrowser() throws Exception {
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("864209031234567");
		TaoBaoBabyListActivity activity = openShopTab();
		TaoBaoBabyListActivity.ListLoader loader = waitForGoods(activity);
		assertEquals(3, loader.getList().getCount());
		TextView deviceId = (TextView) activity.findViewById(R.id.device_id);
		assertEquals(View.VISIBLE, deviceId.getVisibility());
		// The device id is shown wrapped as appA-<id>-A.
		assertEquals("appA-864209031234567-A", deviceId.getText().toString());

		Intent opened = tapFirst(loader);
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://shop12345.m.shop.example/i?id=2", opened.getDataString());
	}

	@Test
	public void withTheShopAppInstalledATapOpensTheItemInIt() throws Exception {
		PackageInfo app = new PackageInfo();
		app.packageName = "com.taobao.taobao";
		// Installing a package named com.taobao.taobao is enough to send the tap to its detail
		// activity, with the same item link as data.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
		Intent opened = tapFirst(waitForGoods(openShopTab()));
		assertEquals("com.taobao.tao.detail.activity.DetailActivity", opened.getComponent().getClassName());
		assertEquals("http://shop12345.m.shop.example/i?id=2", opened.getDataString());
	}

	@Test
	public void goodsWhoseTitleHoldsTheSortKeyComeFirstInThePageOrder() throws Exception {
		assertEquals("高中知识点大全笔记;高考英语词汇手册;错题本;", titles(waitForGoods(openShopTab())));
		setRemoteConfig(new JSONObject().put("taobao_sortkey", "错题"));
		// With the key 错题, 错题本 moves from last to first and the other two swap places.
		assertEquals("错题本;高考英语词汇手册;高中知识点大全笔记;", titles(waitForGoods(openShopTab())));
	}

	@Test
	public void theNoticeCopiesTheQqNumberEntersTheShopAndShowsTheDeviceIdOnlyWhenAsked() throws Exception {
		Activity activity = start(TaoBaoBabyListActivity.class, TaoBaoBabyListActivity.createBundle("周边"));
		assertFalse(activity.findViewById(R.id.device_id).isShown());

		activity.findViewById(R.id.copy_qq).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copy button puts the notice's QQ number on the clipboard.
		assertEquals("000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		activity.findViewById(R.id.enter_shop).performClick();
		Intent shop = next();
		assertEquals(Intent.ACTION_VIEW, shop.getAction());
		assertEquals("http://shop12345.m.shop.example/?shop_id=12345#list", shop.getDataString());
	}
}
