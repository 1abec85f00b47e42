/*
 * Wraps the PreferenceActivity's own list in a MyPage built in onCreate, so the preferences get
 * the same title bar as the other pages. The window state is reset on resume and torn down after
 * finish, as in the other screens.
 */
package com.jalletia.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

/**
 * A preference list under a title bar with the title from the extras, a back and an about
 * button.
 */
public class MyPreferencePageActivity extends PreferenceActivity
{
    ActivityUtils.PageState pageState = new ActivityUtils.PageState(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ActivityUtils.initActivity(this);
        ActivityUtils.setupWindow(pageState);
        super.onCreate(savedInstanceState);
        MyPage page = new MyPage(this);
        page.setPageTitle(getIntent().getStringExtra(getString(R.string.page_title)));
        page.backButton.setOnClickListener(new PrefFinishListener(this));
        page.aboutButton.setOnClickListener(new PrefAboutListener(this));
        AppUtils.setHidden(page.backButton, false);
        AppUtils.setHidden(page.aboutButton, false);
        // The list already belongs to the framework's layout, and a view that has a parent cannot
        // be added to another one. So the list is detached first and then moved into the page.
        ListView list = getListView();
        ((ViewGroup) list.getParent()).removeView(list);
        page.setContent(list);
        setContentView(page);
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
