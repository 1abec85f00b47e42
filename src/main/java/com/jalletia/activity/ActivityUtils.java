/*
 * Static helpers shared by the app's activities, plus small holder types they pass around. The
 * window helpers apply the skin, record the current activity, play the slide transition and set
 * screen brightness from a PageState. PageState keeps brightness state between calls, so the
 * night-mode level is applied only when it changes. handleBackKey implements a two-press exit
 * using an ExitPrompt that remembers the last press time. AdSlots, TabItems and LaunchTarget are
 * plain containers: AdSlots holds one ad config per ad network type, and TabItems wraps target
 * activity classes and their extras into ImageText items.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.jalletia.advertise.MyAd;
import com.jalletia.base.AppContext;
import com.jalletia.community.ShareUtils;
import com.jalletia.options.NightModeSettings;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyCacheManager;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.util.SkinManager;
import com.jalletia.util.SudokuView;
import com.jalletia.util.ToastUtil;
import com.youku.player.YoukuPlayerConfig;

import java.io.File;
import java.util.ArrayList;

public class ActivityUtils
{
    static final String KEY_APP_MIN_VERSION = "app_min_version";

    /**
     * Hands the activity to the app, share and cache helpers, in that order.
     */
    public static void initActivity(Activity activity)
    {
        AppUtils.init(activity);
        ShareUtils.init(activity);
        MyCacheManager.init(activity);
    }

    /**
     * Acts only on back key down and returns true for it. Other keys and key up
     * return false. The first press shows exitMessage. A second press within 2000 ms finishes the
     * activity; with exitApp it also closes the database and the player and exits the process.
     */
    public static boolean handleBackKey(Activity activity, KeyEvent event, ExitPrompt info)
    {
        boolean result = false;
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
            // A second back press within two seconds closes the activity
            if (System.currentTimeMillis() - info.lastBackPress > 2000L)
            {
                // Outside the two-second window: show the prompt and start a new window from now.
                ToastUtil.show(activity.getApplicationContext(), info.exitMessage, Toast.LENGTH_SHORT);
                info.lastBackPress = System.currentTimeMillis();
            }
            else
            {
                // Inside the window, for example presses at 10000 and 11500 differ by 1500, so the
                // activity finishes; without exitApp only this activity closes.
                activity.finish();
                if (info.exitApp)
                {
                    // The database and player are closed first because nothing runs after
                    // System.exit ends the process.
                    MyDBManager.close();
                    YoukuPlayerConfig.exit();
                    System.exit(0);
                }
            }
            // Back key down is consumed in both branches, so a caller returning this from
            // onKeyDown replaces the default back behaviour.
            result = true;
        }
        return result;
    }

    public static void applyActivitySetup(MyActivity activity)
    {
        activity.setupLayout();
        activity.setupTitleBar();
        activity.setToolbarVisible(false);
    }

    /**
     * Page activities get their back and about buttons first, then the common layout, title bar
     * and hidden-toolbar steps of applyActivitySetup.
     */
    public static void applyPageSetup(MyPageActivity activity)
    {
        activity.setupBackButton();
        activity.setupAboutButton();
        applyActivitySetup(activity);
    }

    /**
     * Does nothing when the file does not exist; otherwise passes a file Uri to openUri.
     */
    public static void openFile(File file)
    {
        if (file.exists())
        {
            openUri(Uri.fromFile(file));
        }
    }

    public static void openUri(Uri uri)
    {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(uri, "image/*");
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Keeps window brightness in step with night mode. With night mode on, the stored light level
     * is applied as level/100, so 40 becomes 0.4F, but only when no override is active yet or the
     * level has changed since cachedLevel was stored. With night mode off, an active override is
     * cleared once by restoring the system brightness; later calls then do nothing.
     */
    public static void applyBrightness(PageState state)
    {
        if (!NightModeSettings.getInstance().isNightMode(state.owner))
        {
            if (state.applied)
            {
                state.applied = false;
                AppUtils.setBrightness(state.owner, AppUtils.getSystemBrightness(state.owner));
            }
        }
        else
        {
            int level = NightModeSettings.getInstance().getLightLevel(state.owner);
            // The applied check matters on the first call: cachedLevel starts at 10, so a stored
            // level of 10 would otherwise be skipped.
            if ((!state.applied) || (state.cachedLevel != level))
            {
                state.cachedLevel = level;
                state.applied = true;
                AppUtils.setBrightness(state.owner, level / 100.0F);
            }
        }
    }

    /**
     * With enter true the new screen slides in from the right while the old one leaves to the
     * left; false plays the mirror image for closing.
     */
    public static void overrideTransition(Activity activity, boolean enter)
    {
        if (enter)
            activity.overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
        else
            activity.overridePendingTransition(R.anim.umeng_fb_slide_in_from_left, R.anim.umeng_fb_slide_out_from_right);
    }

    /**
     * MyWelcomeActivity calls this from onCreate: skin first, then the activity is recorded as
     * current in AppContext, the enter slide is played and brightness is set.
     */
    public static void setupWindow(PageState state)
    {
        SkinManager.getInstance().apply(state.owner);
        AppContext.setCurrentActivity(state.owner);
        overrideTransition(state.owner, true);
        applyBrightness(state);
    }

    /**
     * MyWelcomeActivity calls this right after super.finish(), where Android applies a pending
     * transition to the closing activity.
     */
    public static void teardownWindow(PageState state)
    {
        overrideTransition(state.owner, false);
    }

    /**
     * Records the activity as current again and reapplies brightness, so a night level changed
     * since the last call takes effect.
     */
    public static void resetWindow(PageState state)
    {
        // This call into the analytics package runs only when umengEnabled is false, which is its
        // default.
        if (!state.umengEnabled)
            com.umeng.analytics.f.b(state.owner);
        AppContext.setCurrentActivity(state.owner);
        applyBrightness(state);
    }

    /**
     * Uses the page's own PageState, so its cached level carries over between calls.
     */
    public static void applyPageState(MyPageActivity page)
    {
        applyBrightness(page.pageState);
    }

    /**
     * Holds one ad configuration per network type. MyWelcomeActivity fills it through initAds and
     * later passes the slot matching GdtAd.getAdType() to GdtAd.initConfig; slots that were never
     * set stay null.
     */
    public static class AdSlots
    {
        MyAd.AdConfig qihooSlot;
        MyAd.AdConfig gdtSlot = null;
        MyAd.AdConfig appxSlot = null;

        /**
         * Each call creates a new AdConfig, so setting a slot again replaces it rather than
         * changing the earlier object.
         */
        private MyAd.AdConfig buildSlot(MyAd.AdType adType, String defaultKeyA, String defaultKeyBone, String defaultKeySone)
        {
            MyAd.AdConfig result = new MyAd.AdConfig();
            result.adType = adType;
            result.defaultKeyA = defaultKeyA;
            result.defaultKeyBone = defaultKeyBone;
            result.defaultKeySone = defaultKeySone;
            return result;
        }

        public void setGdtSlot(String defaultKeyA, String defaultKeyBone, String defaultKeySone)
        {
            this.gdtSlot = buildSlot(MyAd.AdType.TYPE_GDT, defaultKeyA, defaultKeyBone, defaultKeySone);
        }

        public void setAppxSlot(String defaultKeyA, String defaultKeyBone, String defaultKeySone)
        {
            this.appxSlot = buildSlot(MyAd.AdType.TYPE_APPX, defaultKeyA, defaultKeyBone, defaultKeySone);
        }

        public void setQihooSlot(String defaultKeyA, String defaultKeyBone, String defaultKeySone)
        {
            this.qihooSlot = buildSlot(MyAd.AdType.TYPE_360, defaultKeyA, defaultKeyBone, defaultKeySone);
        }
    }

    /**
     * Per-activity state read by the window and brightness helpers. owner is the activity they act
     * on, applied records whether a night-mode brightness override is in force, and cachedLevel
     * holds the level it used.
     */
    public static class PageState
    {
        public TextView label = null;
        public int cachedLevel = 10;
        public boolean applied = false;
        public boolean skipAd = false;
        public Activity owner;
        public boolean umengEnabled = false;
        public boolean loaded = false;

        public PageState(Activity owner)
        {
            this.owner = owner;
        }
    }

    /**
     * Builds the list of ImageText items; each item carries a LaunchTarget with the activity class
     * to open and its extras.
     */
    public static class TabItems
    {
        public ArrayList<ImageText.ImageTextItem> items = new ArrayList();

        public void addItem(String title, int iconId, Class<? extends Activity> targetClass, Bundle extras)
        {
            // Without extras, a bundle is built from the title by MyPageActivity.createBundle, so
            // the opened page still receives its title.
            if (extras == null)
                extras = MyPageActivity.createBundle(title);
            LaunchTarget target = new LaunchTarget(targetClass, extras);
            ImageText.ImageTextItem item = new ImageText.ImageTextItem(title, iconId, target);
            this.items.add(item);
        }

        /**
         * Adds the item already held by a SudokuView cell instead of building a new one.
         */
        public void addItem(SudokuView.Cell item)
        {
            this.items.add(item.item);
        }
    }

    /**
     * Payload stored in each ImageText item: the activity class to start and the extras to pass to
     * it.
     */
    public static class LaunchTarget
    {
        public Class<? extends Activity> targetClass;
        public Bundle extras = null;

        public LaunchTarget(Class<? extends Activity> targetClass, Bundle extras)
        {
            this.targetClass = targetClass;
            this.extras = extras;
        }
    }

    /**
     * Settings and state for handleBackKey; one instance has to live as long as the activity so
     * that lastBackPress survives between presses.
     */
    public static class ExitPrompt
    {
        /**
         * -9999 makes the first press always count as a first press: any clock reading minus -9999
         * exceeds 2000.
         */
        public long lastBackPress = -9999L;
        public String exitMessage = "再按一次退出软件";
        /**
         * When true, the second press also ends the whole process, not just this activity.
         */
        public boolean exitApp = false;
    }
}
