/*
 * Replaces the base setup with the page setup and always shows the title bar. The back and about
 * buttons appear only once setupBackButton or setupAboutButton is called. Subclasses add action
 * items, title buttons and a subtitle through the page.
 */
package com.jalletia.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.util.AppUtils;

/**
 * A page: its title bar shows the title from the extras, a back button, an about button and the
 * page's action items.
 */
public class MyPageActivity extends MyActivity
{
    @Override
    public void setupPage()
    {
        // This does not call super.setupPage, so the base activity setup is skipped here and the
        // page setup runs in its place.
        ActivityUtils.applyPageSetup(this);
        setToolbarVisible(true);
    }

    public void setupBackButton()
    {
        page.backButton.setOnClickListener(new PageFinishListener(this));
        AppUtils.setHidden(page.backButton, false);
    }

    public void setupAboutButton()
    {
        page.aboutButton.setOnClickListener(new PageAboutListener(this));
        AppUtils.setHidden(page.aboutButton, false);
    }

    public void addActionBarItem(View item)
    {
        // With MATCH_PARENT height each item is as tall as the bar, and its width follows its
        // content.
        page.actionBar.addView(item, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void addTitleButton(int drawableRes, View.OnClickListener listener)
    {
        page.addTitleButton(drawableRes, listener);
    }

    public void setSubTitle(String subTitle)
    {
        page.subTitleView.setText(subTitle);
        AppUtils.setHidden(page.subTitleView, false);
    }

    /**
     * Full screen hides the title bar too.
     */
    public void setFullScreen(boolean fullScreen)
    {
        AppUtils.setFullscreen(this, fullScreen);
        setToolbarVisible(!fullScreen);
    }
}
