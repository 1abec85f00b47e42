/*
 * Runs the same init and window setup as the other screens, but as an ActivityGroup it lays out
 * tabs and has no MyPage. Its exit prompt is marked exitApp, which the single pages' prompts are
 * not.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jalletia.options.OptionMenu;

/**
 * The main screen: tabs along the bottom, each running its screen as a child activity. The menu
 * key opens the option menu; back, pressed twice, leaves the app.
 */
public class MyMainTabActivity extends ActivityGroup
{
    ActivityUtils.PageState pageState = new ActivityUtils.PageState(this);
    ActivityUtils.ExitPrompt exitPrompt = new ActivityUtils.ExitPrompt();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ActivityUtils.initActivity(this);
        ActivityUtils.setupWindow(pageState);
        super.onCreate(savedInstanceState);
        exitPrompt.exitApp = true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ActivityUtils.resetWindow(pageState);
    }

    public void setTabs(TabBarLayout.TabList tabs)
    {
        TabBarLayout tabBar = new TabBarLayout(this, true);
        tabBar.setTabs(tabs);
        tabBar.scheduleAdLoad();
        setContentView(tabBar);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only the key release opens the menu, so the matching press falls through to the back
        // handler and normal dispatch. Each release builds a new dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP)
        {
            OptionMenu.createDialog(this).show();
            return true;
        }
        return ActivityUtils.handleBackKey(this, event, exitPrompt) || super.dispatchKeyEvent(event);
    }
}
