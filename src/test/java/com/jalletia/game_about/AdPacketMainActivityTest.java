/*
 * Robolectric tests of the ad packet screens. Remote config is set through
 * TaoBaoBabyListActivityTest and cleared after each test. Between them the tests cover the goods
 * tab, packet rows that copy their names, web tabs for each packet address with apk links sent to
 * a download, the hide rules, and the picture bar that turns on a timer and stops when tapped.
 */
package com.jalletia.game_about;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.shop.TaoBaoBabyListActivity;
import com.jalletia.shop.TaoBaoBabyListActivityTest;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdPacketMainActivityTest {
	/**
	 * Set by the test bar's onItemClick, so the test can see which picture was tapped.
	 */
	private AutoScrollPicBar.PicItem tapped;

	@BeforeClass
	public static void startWeb() throws Exception {
		// WebStandIn.start() runs once before any test in the class.
		WebStandIn.start();
	}

	@After
	public void clearRemoteConfig() {
		// An empty config after each test keeps one test's packets out of the next.
		TaoBaoBabyListActivityTest.setRemoteConfig(new JSONObject());
	}

	static void setPacketConfig(String shield) throws Exception {
		// Two packet addresses separated by ';', one name, the shield value under test, and the
		// picture item as a JSON string.
		TaoBaoBabyListActivityTest.setRemoteConfig(new JSONObject()
				.put("ad_packet_list", "http://files.example/a.html;http://files.example/b.html")
				.put("ad_packet_name_list", "礼包A").put("shield_ad_packet", shield)
				.put("ad_packet_pic", "{\"name\":\"新游\",\"pic_url\":\"http://files.example/pic.png\",\"url\":\"http://files.example/a.html\"}"));
	}

	@Test
	public void theNearbyTabListsTheGoodsFileWhilePacketsAreHidden() throws Exception {
		Activity activity = start(AdPacketMainActivity.class, AdPacketMainActivity.createPacketBundle("周边", null));
		TaoBaoBabyListActivity.ListLoader goods = TaoBaoBabyListActivityTest.waitForGoods(activity);
		// Titles are joined with ';', in list order.
		assertEquals("物理知识点速查;高中数学公式卡;", TaoBaoBabyListActivityTest.titles(goods));
		// tapFirst returns the intent that tapping the first goods row started.
		Intent opened = TaoBaoBabyListActivityTest.tapFirst(goods);
		assertEquals("http://shop12345.m.shop.example/i?id=5", opened.getDataString());
	}

	@Test
	public void aPacketRowShowsItsPacketAndATapCopiesItsName() {
		ArrayList<AdPacketMainActivity.PacketData> packets = new ArrayList<AdPacketMainActivity.PacketData>();
		// The name is "新手礼包" and the info text is "金币 x100"; the row shows the info and copies the
		// name.
		packets.add(new AdPacketMainActivity.PacketData("", "新手礼包", "金币 x100", "http://files.example/a.html"));
		Activity activity = start(AdPacketActivity.class, AdPacketMainActivity.createPacketBundle("礼包", packets));
		ListView list = find(activity, AdPacketMainActivity.PackeListView.class);
		View row = row(list, 0);
		assertEquals("金币 x100", ((TextView) row.findViewById(R.id.info)).getText().toString());
		row.performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("新手礼包", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void remotePacketsShowAWebTabPerAddressAndApkLinksGoToTheDownload() throws Exception {
		// An empty shield shows the packets, so the tab builds one web page per address.
		setPacketConfig("");
		Activity activity = start(AdPacketMainActivity.class, AdPacketMainActivity.createPacketBundle("礼包", null));
		MyWebView first = find(activity, MyWebView.class);
		// The first tab loads the first address in ad_packet_list.
		assertEquals("http://files.example/a.html", shadowOf(first).getLastLoadedUrl());

		// A page address returns false, so the WebView loads it itself.
		assertFalse(shadowOf(first).getWebViewClient().shouldOverrideUrlLoading(first, "http://files.example/b.html"));
		// An .apk address returns true, and the app starts an intent for it instead.
		assertTrue(shadowOf(first).getWebViewClient().shouldOverrideUrlLoading(first, "http://files.example/game.apk"));
		Intent download = next();
		assertEquals("http://files.example/game.apk", download.getDataString());
	}

	@Test
	public void packetsAreHiddenWithoutAListOrWhenShieldedForAllOrThisChannel() throws Exception {
		// Without an ad_packet_list the packets are hidden.
		assertTrue(AdPacketMainActivity.isAdPacketHidden());
		setPacketConfig("");
		assertFalse(AdPacketMainActivity.isAdPacketHidden());
		// "1" hides the packets everywhere. "other" alone does not hide them, but "other,default"
		// does, because default is the channel under test.
		setPacketConfig("other");
		assertFalse(AdPacketMainActivity.isAdPacketHidden());
		setPacketConfig("1");
		assertTrue(AdPacketMainActivity.isAdPacketHidden());
		setPacketConfig("other,default");
		assertTrue(AdPacketMainActivity.isAdPacketHidden());
	}

	@Test
	public void thePictureBarShowsThePacketPictureTurnsAndStopsOnATap() throws Exception {
		// With no config there is no picture item.
		assertNull(AdPacketMainActivity.loadPicItem());
		setPacketConfig("");
		// Built from the ad_packet_pic JSON: name 新游, with its own picture and address.
		final AutoScrollPicBar.PicItem item = AdPacketMainActivity.loadPicItem();
		Activity activity = Robolectric.setupActivity(Activity.class);
		// parseItems is overridden, so the bar shows the config item first and a second item
		// without fetching anything.
		AutoScrollPicBar bar = new AutoScrollPicBar(activity) {
			public ArrayList<PicItem> parseItems(String url) {
				ArrayList<PicItem> items = new ArrayList<PicItem>();
				items.add(item);
				items.add(new PicItem("旧游", "http://files.example/pic.png", url));
				return items;
			}

			public void onItemClick(PicItem picItem) {
				tapped = picItem;
			}
		};
		activity.setContentView(bar);
		bar.loadData("http://files.example/b.html");
		TextView title = (TextView) bar.findViewById(R.id.title);
		// The items load asynchronously, so the test waits for the title before checking it.
		waitUntil(() -> title.getText().length() > 0);
		assertEquals("新游", title.getText().toString());

		// Moving the main looper on five seconds turns the bar to the next picture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("旧游", title.getText().toString());
		// The page view for the current item is built through the adapter and tapped.
		ViewPager pager = (ViewPager) bar.findViewById(R.id.poster_pager);
		((View) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).performClick();
		assertEquals("旧游", tapped.title);
		// Five more seconds after the tap leave the title unchanged, so a tap stops the bar
		// turning.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("旧游", title.getText().toString());
	}
}
