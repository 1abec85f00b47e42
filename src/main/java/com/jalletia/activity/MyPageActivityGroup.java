/*
 * Builds a MyPage in onCreate after the shared init and window setup, titles it from the
 * page_title extra, wires its buttons and sets it as the content. setupButtons is package-private
 * so MyPageTabActivity can wire its own buttons. It runs before setContentView, so the page is
 * ready before it is shown. The window state gets the same resume and finish steps as MyActivity.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.os.Bundle;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

/**
 * A page whose content runs child activities: title bar with the title from the extras, a back
 * and an about button.
 */
public class MyPageActivityGroup extends ActivityGroup
{
    ActivityUtils.PageState pageState = new ActivityUtils.PageState(this);
    MyPage page;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ActivityUtils.initActivity(this);
        ActivityUtils.setupWindow(pageState);
        super.onCreate(savedInstanceState);
        page = new MyPage(this);
        page.setPageTitle(getIntent().getStringExtra(getString(R.string.page_title)));
        setupButtons();
        setContentView(page);
    }

    void setupButtons()
    {
        page.backButton.setOnClickListener(new GroupFinishListener(this));
        page.aboutButton.setOnClickListener(new GroupAboutListener(this));
        AppUtils.setHidden(page.backButton, false);
        AppUtils.setHidden(page.aboutButton, false);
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
}
