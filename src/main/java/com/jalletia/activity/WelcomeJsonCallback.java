/*
 * Remote config callback for MyWelcomeActivity: when the returned JSON is non-null it refreshes
 * RemoteConfig and then re-initialises the GdtAd keys; null data changes nothing.
 */
package com.jalletia.activity;

import com.jalletia.advertise.GdtAd;
import com.jalletia.umeng.RemoteConfig;

import org.json.JSONObject;

class WelcomeJsonCallback
        implements com.umeng.analytics.a.a
{
    final MyWelcomeActivity activity;

    WelcomeJsonCallback(MyWelcomeActivity activity)
    {
        this.activity = activity;
    }

    public void a(JSONObject data)
    {
        if (data != null)
        {
            RemoteConfig.refresh();
            GdtAd.initKeys();
        }
    }
}
