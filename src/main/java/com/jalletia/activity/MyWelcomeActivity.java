/*
 * Base for a start-up screen that shows a single image and then moves on to a target page.
 * Subclasses supply the ad slot settings and the file list for the database. onCreate opens the
 * "pic" database with that list, sets up the window, configures the ad slot matching the current
 * ad type, and asks RemoteConfig for fresh settings, which WelcomeJsonCallback handles. startPage
 * opens the next activity either at once or later through WelcomeLaunchTask, and finish plays the
 * closing slide.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.advertise.GdtAd;
import com.jalletia.advertise.MyAd;
import com.jalletia.umeng.RemoteConfig;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

public abstract class MyWelcomeActivity extends Activity
{
    TextView titleView = null;
    ActivityUtils.AdSlots adSlots = new ActivityUtils.AdSlots();
    ActivityUtils.PageState adState;

    /**
     * initAds runs during construction, before onCreate reads the slots; at that point a
     * subclass's own field initializers have not yet run.
     */
    public MyWelcomeActivity()
    {
        initAds(this.adSlots);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.init(this);
        ArrayList<AppUtils.FileItem> items = new ArrayList<AppUtils.FileItem>();
        initItems(items);
        MyDBManager.open(this, "pic", items);
        this.adState = new ActivityUtils.PageState(this);
        ActivityUtils.setupWindow(this.adState);
        MyAd.AdType adType = GdtAd.getAdType();
        // Use the ad slot that matches the configured ad type
        if (adType != null)
        {
            switch (adType)
            {
                case TYPE_APPX:
                    GdtAd.initConfig(this.adSlots.appxSlot);
                    break;
                case TYPE_GDT:
                    GdtAd.initConfig(this.adSlots.gdtSlot);
                    break;
                case TYPE_360:
                    GdtAd.initConfig(this.adSlots.qihooSlot);
                    break;
                // Any other ad type leaves the ad config untouched.
                default:
                    break;
            }
        }
        // WelcomeJsonCallback refreshes settings and ad keys only if data comes back.
        RemoteConfig.fetch(this, new WelcomeJsonCallback(this));
    }

    protected abstract void initAds(ActivityUtils.AdSlots slots);

    protected abstract void initItems(ArrayList<AppUtils.FileItem> items);

    public void finish()
    {
        super.finish();
        ActivityUtils.teardownWindow(this.adState);
    }

    public void startPage(Class<?> target, int delay)
    {
        // A delay of 0 or less starts at once. FLAG_ACTIVITY_CLEAR_TOP drops
        // activities above the target.
        if (delay < 1)
        {
            AppUtils.startActivityWithFlags(this, target, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        }
        else
        	AppUtils.postDelayed(new WelcomeLaunchTask(this, target), delay);
    }

    public void startPage(Class<?> target)
    {
        startPage(target, 0);
    }

    /**
     * The id is set as a background drawable rather than inflated as a layout, so it has to name a
     * drawable, which then fills the ImageView.
     */
    public void setContentView(int resId)
    {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(resId);
        super.setContentView(imageView);
    }
}
