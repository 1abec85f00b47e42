/*
 * Click listener for an activity group's about button: it opens OptionsAboutActivity with a bundle
 * built from the app's about info.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.util.AppUtils;

class GroupAboutListener
        implements View.OnClickListener
{
    final MyPageActivityGroup activity;

    GroupAboutListener(MyPageActivityGroup activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        AppUtils.startActivity(this.activity, OptionsAboutActivity.class, OptionsAboutActivity.createBundle(AppUtils.getAboutInfo()));
    }
}
