/*
 * Shows the title bar after the base setup; setTabbed(true) hides it again and setTabbed(false)
 * brings it back.
 */
package com.jalletia.activity;

/**
 * A tab of the main screen. Its title bar shows the tab's title unless its content has tabs of
 * its own.
 */
public class MyMainSubActvity extends MyActivity
{
    @Override
    public void setupPage()
    {
        super.setupPage();
        setToolbarVisible(true);
    }

    public void setTabbed(boolean tabbed)
    {
        setToolbarVisible(!tabbed);
    }
}
