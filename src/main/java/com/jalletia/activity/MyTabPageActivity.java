/*
 * Sets up the window with a fresh PageState that is not kept, so there is no reset on resume and
 * no teardown at finish. It also skips the shared init that the other screens run.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.os.Bundle;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * Tabs with an icon above each title along the bottom, each running its screen as a child
 * activity.
 */
public class MyTabPageActivity extends ActivityGroup
{
    int iconSize;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ActivityUtils.setupWindow(new ActivityUtils.PageState(this));
        super.onCreate(savedInstanceState);
        iconSize = AppUtils.getDimen(R.dimen.dp25);
    }

    public void setTabs(TabBarLayout.TabList tabs)
    {
        TabBarLayout tabBar = new VerticalTabBarLayout(this, this, true);
        tabBar.setTabs(tabs);
        setContentView(tabBar);
    }
}
