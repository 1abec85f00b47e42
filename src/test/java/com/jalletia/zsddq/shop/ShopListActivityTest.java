package com.jalletia.zsddq.shop;

import static com.jalletia.zsddq.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalletia.shop.TaoBaoBabyListActivity;
import com.jalletia.shop.TaoBaoBabyListActivityTest;
import com.jalletia.util.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class ShopListActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@After
	public void clearRemoteConfig() {
		// An empty config after each test keeps a goods address set in one test out of the next.
		TaoBaoBabyListActivityTest.setRemoteConfig(new JSONObject());
	}

	static Activity open() {
		// The screen is opened with the bundle for the "周边" category.
		return start(ShopListActivity.class, TaoBaoBabyListActivity.createBundle("周边"));
	}

	@Test
	public void listsTheGoodsInTheirOwnOrderUnderTheShopNotice() throws Exception {
		Activity activity = open();
		assertEquals("高考英语词汇手册;高中知识点大全笔记;错题本;",
				TaoBaoBabyListActivityTest.titles(TaoBaoBabyListActivityTest.waitForGoods(activity)));
		assertTrue(activity.findViewById(R.id.notice).isShown());

		// With a goods-list address in the remote config, a newly opened screen lists the goods
		// from that file instead of the built-in ones.
		TaoBaoBabyListActivityTest.setRemoteConfig(new JSONObject().put("taobao_goods", "http://files.example/taobao.txt"));
		activity = open();
		assertEquals("高中数学公式卡;物理知识点速查;",
				TaoBaoBabyListActivityTest.titles(TaoBaoBabyListActivityTest.waitForGoods(activity)));
		assertTrue(activity.findViewById(R.id.notice).isShown());
	}
}
