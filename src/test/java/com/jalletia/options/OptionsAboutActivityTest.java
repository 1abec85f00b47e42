package com.jalletia.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalletia.activity.MyMainTabActivity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OptionsAboutActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		web.WebStandIn.start();
	}

	/** The about page as a page's about button opens it. */
	public static OptionsAboutActivity openAbout() {
		return (OptionsAboutActivity) Screens.start(OptionsAboutActivity.class, MyPageActivity.createBundle(AppUtils.getAboutInfo()));
	}

	/** The first view under view that is a TextView starting with text. */
	public static View find(View view, String text) {
		// A prefix match, so "当前大小 : 2.00KB" still matches when more text follows; the search is
		// depth-first and returns the earliest match in child order.
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	public static View find(Activity activity, String text) {
		return find(activity.getWindow().getDecorView(), text);
	}

	/** Taps a row: its text sits in the layout that takes the row's clicks. */
	public static void tapRow(Activity activity, String text) {
		((View) find(activity, text).getParent()).performClick();
	}

	static float brightness(Activity activity) {
		// BRIGHTNESS_OVERRIDE_NONE (-1) means the window follows the system level, which is what
		// day mode leaves behind.
		return activity.getWindow().getAttributes().screenBrightness;
	}

	@Test
	public void nightModeAndItsBrightnessApplyToNewlyOpenedPages() {
		OptionsAboutActivity about = openAbout();
		find(about, "夜间模式").performClick();
		// Lets the work posted by the click run before a new page reads the mode.
		shadowOf(Looper.getMainLooper()).idle();
		// Night mode starts at level 10 of the bar, which gives brightness 0.1.
		assertEquals(0.1f, brightness(openAbout()), 0.001f);

		// The level bar is the second child of the row that holds the 夜间亮度 label.
		SeekBar level = (SeekBar) ((ViewGroup) find(about, "夜间亮度").getParent()).getChildAt(1);
		// Progress maps to brightness by dividing by 100, so 30 gives 0.3, both on this page and
		// on pages opened later.
		level.setProgress(30);
		assertEquals(0.3f, brightness(about), 0.001f);
		assertEquals(0.3f, brightness(openAbout()), 0.001f);
		level.setProgress(10);

		find(about, "白天模式").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(openAbout()), 0.001f);
	}

	@Test
	public void theClearCacheRowEmptiesTheCacheFolder() throws Exception {
		File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
		FileOutputStream out = new FileOutputStream(page);
		// 2048 zero bytes, which the row shows as 2.00KB and, once cleared, as 0.00B.
		out.write(new byte[2048]);
		out.close();
		OptionsAboutActivity about = openAbout();
		assertTrue(find(about, "当前大小 : 2.00KB") != null);
		tapRow(about, "清理缓存");
		// The clearing finishes after the tap returns, so the label is polled.
		Screens.waitUntil(() -> find(about, "当前大小 : 0.00B") != null);
		assertTrue(find(about, "当前大小 : 0.00B") != null);
		assertTrue(!page.exists());
	}

	@Test
	public void theVersionRowFetchesTheStandInsNewerVersionOrSaysThereIsNone() {
		OptionsAboutActivity about = openAbout();
		tapRow(about, "点击获取最新版本");
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("http://files.example/app.apk", download.getDataString());

		shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionCode = 2;
		tapRow(about, "点击获取最新版本");
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fullScreenTakesEffectOnNewPagesAndTheRateRowOpensTheMarket() {
		OptionsAboutActivity about = openAbout();
		find(about, "全屏模式").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已设置成全屏模式，重启软件后生效", ShadowToast.getTextOfLatestToast());
		// The toast says a restart is needed, but a page opened afterwards already carries
		// FLAG_FULLSCREEN.
		assertTrue((openAbout().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		tapRow(about, "评分");
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.jalletia.gzzsddq", market.getDataString());
	}

	@Test
	public void theMenuKeyOfTheMainScreenOpensTheOptionMenu() {
		MyMainTabActivity main = Robolectric.buildActivity(MyMainTabActivity.class).setup().get();
		// The menu opens on the key's ACTION_UP.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		GridView items = Screens.find(menu.getWindow().getDecorView(), GridView.class);
		// Item 2 of the menu grid is the one that opens the about page.
		items.performItemClick(null, 2, 2);
		assertEquals(OptionsAboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
