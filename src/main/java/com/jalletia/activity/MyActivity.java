/*
 * Sets up every screen in a fixed order: the shared activity and window setup runs before the
 * framework's onCreate, then a MyPage is built, then setupPage lets subclasses configure it. Both
 * setContentView overloads put content inside that page instead of replacing it, so only
 * setupLayout makes the page itself the window content. The PageState is reset on every resume and
 * torn down after finish.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalletia.options.SetupOptions;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

/**
 * The base of the app's screens. As it starts it takes the skin, the night brightness and the
 * full-screen setting; its content goes into a MyPage, under a title bar that stays hidden unless
 * a subclass shows it.
 */
public class MyActivity extends Activity
{
    /**
     * The same object goes to every window call in this activity's life, so setup, the reset on
     * resume and the teardown at finish all work on one state.
     */
    public ActivityUtils.PageState pageState = new ActivityUtils.PageState(this);
    MyPage page;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ActivityUtils.initActivity(this);
        initWindow();
        super.onCreate(savedInstanceState);
        // Built after super.onCreate and before setupPage, so overrides of setupPage can use it.
        // Before this line it is null, so setContentView must not be called earlier.
        page = new MyPage(this);
        setupPage();
    }

    public void initWindow()
    {
        ActivityUtils.setupWindow(pageState);
        // Off, the setting leaves the window as its theme has it (the player's is full screen).
        if (SetupOptions.isScreenMode())
            AppUtils.setFullscreen(this, true);
    }

    public void setupPage()
    {
        ActivityUtils.applyActivitySetup(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ActivityUtils.resetWindow(pageState);
    }

    @Override
    public void finish()
    {
        super.finish();
        ActivityUtils.teardownWindow(pageState);
    }

    public void setupLayout()
    {
        super.setContentView(page);
    }

    public void setupTitleBar()
    {
        page.setPageTitle(getPageTitle());
    }

    public void setToolbarVisible(boolean visible)
    {
        AppUtils.setHidden(page.titleBar, !visible);
    }

    public String getPageTitle()
    {
        // Null when the starting Intent has no extra under this key; createBundle writes the same
        // key.
        return getIntent().getStringExtra(getString(R.string.page_title));
    }

    public void setPageTitle(String title)
    {
        page.setPageTitle(title);
    }

    @Override
    public void setContentView(View view)
    {
        page.setContent(view);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        page.addContentLayout(layoutResID);
    }

    /**
     * The extras that give a screen its title.
     */
    public static Bundle createBundle(String title)
    {
        Bundle bundle = new Bundle();
        bundle.putString(AppUtils.getString(R.string.page_title), title);
        return bundle;
    }
}
