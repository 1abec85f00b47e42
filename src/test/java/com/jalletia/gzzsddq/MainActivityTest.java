/*
 * Drives the app from its launcher entry through the welcome screen into MainActivity and checks
 * the main screen. It checks the tab bar, which page each tab hosts, how a remote limit hides
 * tabs, where subject tiles lead and how the user-type check behaves. Small helpers flatten the
 * tab bar and tile grids into "a;b;c;" strings, so whole layouts compare in one assertion. Each
 * test launches afresh. Shared static state (the database, the remote config prefs) is reset after
 * tests that touch it.
 */
package com.jalletia.gzzsddq;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.shop.TaoBaoBabyListActivity;
import com.jalletia.umeng.RemoteConfig;
import com.jalletia.userinfo.UserInfo;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.StoragePaths;
import com.jalletia.zsddq.memorandum.MemorandumTypeGridActivity;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.util.KeMuGridView;
import com.jalletia.zsddq.zi_liao.YiJiLeiXingGridView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@After
	public void tearDown() {
		// Subject pages open a database through MyDBManager; closing it here keeps the next test
		// from starting with a previous test's handle.
		MyDBManager.close();
	}

	/**
	 * Starts the app as the launcher does and follows it to the screen it opens.
	 */
	static MainActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Activity welcome = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The welcome screen finishes itself once it has started the main screen, so the next
		// started activity is the one to follow.
		assertTrue(welcome.isFinishing());
		return (MainActivity) startNext();
	}

	/**
	 * Joins the tab labels in bar order, each followed by ';'; an empty bar gives "".
	 */
	static String tabs(MainActivity main) {
		RadioGroup bar = find(main, RadioGroup.class);
		String s = "";
		for (int i = 0; i < bar.getChildCount(); i++)
			s += ((TextView) bar.getChildAt(i)).getText() + ";";
		return s;
	}

	/**
	 * Clicking the radio button switches the hosted page, and the hosted page is then the
	 * LocalActivityManager's current activity.
	 */
	static Activity tab(MainActivity main, int index) {
		find(main, RadioGroup.class).getChildAt(index).performClick();
		return main.getLocalActivityManager().getCurrentActivity();
	}

	/**
	 * Same "title;" joining as tabs, over the tile grid of a subject page.
	 */
	static String tiles(Activity page) {
		YiJiLeiXingGridView grid = find(page, YiJiLeiXingGridView.class);
		String s = "";
		for (int i = 0; i < grid.getCount(); i++)
			s += ((YiJiLeiXingGridView.YiJiLeiXingItem) grid.getItemAtPosition(i)).title + ";";
		return s;
	}

	@Test
	public void theLauncherReachesTheMainScreenWithItsFiveTabs() {
		MainActivity main = launch();
		assertEquals("文科;理科;学习圈;周边;记事本;", tabs(main));
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof WenKeActivity);
		assertEquals(ApkUtil.GeneralType.TYPE_GAOZHONG, ApkUtil.getGeneralType());
	}

	@Test
	public void eachTabOpensItsPage() {
		MainActivity main = launch();
		Class<?>[] pages = { WenKeActivity.class, LiKeActivity.class, MyCommunityMainSubActivity.class,
				TaoBaoBabyListActivity.class, MemorandumTypeGridActivity.class };
		// Goes from the last tab back to the first. Tab 0 is already showing after launch, so
		// every click lands on a tab other than the current one.
		for (int i = pages.length - 1; i >= 0; i--)
			assertEquals(pages[i], tab(main, i).getClass());
	}

	@Test
	public void limitedRemoteConfigLeavesTheTwoSubjectTabs() {
		SharedPreferences online = RuntimeEnvironment.getApplication().getSharedPreferences("online_config", Context.MODE_PRIVATE);
		// The flag is stored as the string "true" in the online_config prefs, which launch()
		// reads; it leaves only the two subject tabs.
		online.edit().putString("is_limited", "true").commit();
		try {
			assertEquals("文科;理科;", tabs(launch()));
		} finally {
			// Clearing the prefs and refreshing RemoteConfig undoes the limit even if the
			// assertion fails, so later tests see all five tabs.
			online.edit().clear().commit();
			RemoteConfig.refresh();
		}
	}

	@Test
	public void aSubjectTileOpensItsPageWithTheSubjectsParts() {
		MainActivity main = launch();
		// Tile 0 of the 文科 grid is English; opening it also sets ApkUtil's subject database name
		// to gzyy.
		find(tab(main, 0), KeMuGridView.class).performItemClick(null, 0, 0);
		Activity english = startNext();
		assertTrue(english instanceof GZYYActivity);
		assertEquals("英语", text(english, com.jalletia.util.R.id.title));
		assertEquals("知识点;视频;在线题库;真题试卷;归纳总结;专题;作文;历史记录;需要留意;重点关注;收藏;", tiles(english));
		assertEquals("gzyy", ApkUtil.getSubjectDbName());

		// Tile 5 of the 理科 grid is physics, and the database name follows the last subject opened
		// (gzwl).
		find(tab(main, 1), KeMuGridView.class).performItemClick(null, 5, 5);
		Activity physics = startNext();
		assertTrue(physics instanceof GZWLActivity);
		assertEquals("知识点;视频;在线题库;真题试卷;历史记录;需要留意;重点关注;收藏;", tiles(physics));
		assertEquals("gzwl", ApkUtil.getSubjectDbName());
	}

	@Test
	public void theUserTypeStaysTheDefaultAgainstTheRefusingStandIn() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
		assertNotNull(UserInfo.getDeviceKey(app));
		launch();
		// The check runs in the background; the serial executor runs this after it.
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(20, TimeUnit.SECONDS));
		assertEquals("", UserInfo.getUserType());
		assertFalse(new File(StoragePaths.getDataDir(), "user_info.zip").exists());
	}
}
