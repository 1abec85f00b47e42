/*
 * Overrides the button step so that only the back button is wired and revealed; the about button
 * is never revealed here. The tab bar goes into the inherited page's content area, so the tabs sit
 * under the title bar.
 */
package com.jalletia.activity;

import android.widget.LinearLayout;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppUtils;

/**
 * A page with tabs under its title bar; the bar has a back button and the page's action items.
 */
public class MyPageTabActivity extends MyPageActivityGroup
{
    @Override
    void setupButtons()
    {
        page.backButton.setOnClickListener(new TabFinishListener(this));
        AppUtils.setHidden(page.backButton, false);
    }

    public void addActionBarItem(ActionBarItem item)
    {
        page.actionBar.addView(item, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void setTabs(TabBarLayout.TabList tabs)
    {
        TabBarLayout tabBar = new TabBarLayout(this, false);
        tabBar.setTabs(tabs);
        page.setContent(tabBar);
    }
}
