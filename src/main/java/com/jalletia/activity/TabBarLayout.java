/*
 * Vertical layout holding a tab button strip and the decor view of the selected tab's activity,
 * which runs inside the ActivityGroup's LocalActivityManager. setTabs numbers the entries, builds
 * one radio button per entry and shows the first one. TabCheckListener maps a checked button back
 * to its index through the button tag and calls selectTab, which swaps the embedded content view.
 * The content goes before the bar when atTop is true and after it otherwise, taking the remaining
 * height. An optional banner ad from AdLoader sits right after the content.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.advertise.GdtAd;
import com.jalletia.umeng.RemoteConfig;
import com.jalletia.util.AppUtils;
import com.jalletia.util.FlowRadioGroup;
import com.jalletia.util.MyRadioButton;
import com.jalletia.util.R;
import com.jalletia.util.SkinStateFactory;

import java.util.ArrayList;
import java.util.Iterator;

public class TabBarLayout extends LinearLayout
{
    View currentView = null;
    ActivityGroup host;
    boolean atTop;
    TabList tabs;
    private FlowRadioGroup radioGroup;
    GdtAd.BannerAd adView = null;
    /**
     * Height 0 with weight 1 makes the content take whatever height the bar and the ad leave.
     */
    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F);

    public TabBarLayout(Context context, boolean top)
    {
        super(context);
        this.atTop = top;
        // The context is cast to ActivityGroup, so this layout can only be built inside one.
        this.host = ((ActivityGroup)context);
        setOrientation(VERTICAL);
        this.radioGroup = ((FlowRadioGroup)AppUtils.inflate(R.layout.tab_bar_view));
        // The bar is the first child; the content and the ad are later inserted around it by
        // index.
        addView(this.radioGroup, LayoutParams.MATCH_PARENT, tabBarHeight());
    }

    /**
     * Subclasses override this; VerticalTabBarLayout returns dp50.
     */
    protected int tabBarHeight()
    {
        return AppUtils.getDimen(R.dimen.dp35);
    }

    public void setBarBackground(int resId)
    {
        this.radioGroup.setBackgroundResource(resId);
    }

    public void scheduleAdLoad()
    {
        AppUtils.postDelayed(new AdLoader(this), 50L);
    }

    public void refreshAd()
    {
        // Does nothing until AdLoader has created a banner.
        if (this.adView != null)
            this.adView.updateVisibility();
    }

    protected MyRadioButton createTabButton(TabEntry entry)
    {
        MyRadioButton rb = MyRadioButton.create();
        rb.setText(entry.title);
        // The tag holds the entry index, which TabCheckListener reads back to know which tab to
        // show.
        rb.setTag(Integer.valueOf(entry.index));
        rb.setTextColor(SkinStateFactory.getTabBarColor(getContext()));
        rb.setBackgroundDrawable(SkinStateFactory.getMainButtonBackground(getContext()));
        return rb;
    }

    /**
     * tl must hold at least one entry, because the first button's tag is read to pick the starting
     * tab. Indices are reassigned from list positions on each call, so earlier inserts and
     * removals are reflected here.
     */
    public void setTabs(TabList tl)
    {
        this.tabs = tl;
        int c = this.tabs.entries.size();
        MyRadioButton[] rbs = new MyRadioButton[c];
        for (int i = 0; i < c; i++)
        {
            TabEntry entry = this.tabs.entries.get(i);
            entry.index = i;
            rbs[i] = createTabButton(entry);
        }
        this.radioGroup.setButtons(rbs, 0);
        // One column per tab keeps every button on a single row.
        this.radioGroup.setColumnCount(rbs.length);
        this.radioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        // The listener is installed only after setButtons, so the first tab is shown by this
        // direct call.
        selectTab(((Integer)rbs[0].getTag()).intValue());
    }

    /**
     * Replaces the embedded content with the activity for entry i; the previous decor view is
     * removed first, so at most one content view is a child at a time.
     */
    final void selectTab(int i)
    {
        if (this.currentView != null)
        {
            removeView(this.currentView);
            this.currentView = null;
        }
        TabEntry entry = this.tabs.entries.get(i);
        // A non-null defaultTitle replaces every tab's own title; for example, with defaultTitle
        // "News" every tab passes "News".
        String title = this.tabs.defaultTitle == null ? entry.title : this.tabs.defaultTitle;
        Intent intent = new Intent(this.host, entry.target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        if (entry.extras != null)
            bundle.putAll(entry.extras);
        bundle.putAll(MyPageActivity.createBundle(title));
        intent.putExtras(bundle);
        // Every tab uses the same id "subActivity" in the group's LocalActivityManager, and the
        // returned window's decor view becomes the content.
        this.currentView = this.host.getLocalActivityManager().startActivity("subActivity", intent).getDecorView();
        // Inserted at contentIndex, so any ad already added stays right after the content.
        addView(this.currentView, contentIndex(), this.contentParams);
    }

    /**
     * 0 puts the content before the bar and 1 after it; AdLoader places its banner one position
     * later.
     */
    int contentIndex()
    {
        return this.atTop ? 0 : 1;
    }

    public void setVisible(boolean v)
    {
        // Only the button strip is hidden or shown; the embedded content stays.
        AppUtils.setHidden(this.radioGroup, !v);
    }

    /**
     * Ordered tab entries, collected before setTabs is called; defaultTitle, when set, becomes the
     * page title of every tab.
     */
    public static class TabList
    {
        ArrayList<TabBarLayout.TabEntry> entries;
        String defaultTitle;

        public TabList()
        {
            this.entries = new ArrayList();
            this.defaultTitle = null;
        }

        public void addTab(int index, boolean checkRemote, String title, Drawable icon, Class<?> target, Bundle extras)
        {
            // When checkRemote is set and RemoteConfig.isLimited() is true, the tab is skipped
            // silently, so later explicit indices refer to a list without it.
            if ((checkRemote) && (RemoteConfig.isLimited()))
                return;
            // A negative index appends; otherwise the entry is inserted at that position, which
            // must lie between 0 and the current size or ArrayList throws.
            if (index < 0)
                this.entries.add(new TabBarLayout.TabEntry(title, icon, target, extras));
            else
                this.entries.add(index, new TabBarLayout.TabEntry(title, icon, target, extras));
        }

        public void addTab(boolean checkRemote, String title, Drawable icon, Class<?> target, Bundle extras)
        {
            addTab(-1, checkRemote, title, icon, target, extras);
        }

        public void addTab(boolean checkRemote, String title, Class<?> target, Bundle extras)
        {
            addTab(checkRemote, title, null, target, extras);
        }

        public void addTab(boolean checkRemote, String title, Class<?> target)
        {
            addTab(checkRemote, title, null, target, null);
        }

        public void setDefaultTitle(String t)
        {
            this.defaultTitle = t;
        }

        /**
         * TabEntry does not override equals, so only the same instance is removed.
         */
        public void removeTab(TabBarLayout.TabEntry te)
        {
            this.entries.remove(te);
        }

        /**
         * Returns the first entry whose target is exactly cls, by reference comparison, so
         * subclasses do not match; returns null when none matches.
         */
        public TabBarLayout.TabEntry findTab(Class<?> cls)
        {
            TabBarLayout.TabEntry ret = null;
            Iterator iterator = this.entries.iterator();
            while (iterator.hasNext())
            {
                TabBarLayout.TabEntry entry = (TabBarLayout.TabEntry)iterator.next();
                if (entry.target != cls)
                    continue;
                ret = entry;
                break;
            }
            return ret;
        }

        public int tabCount()
        {
            return this.entries.size();
        }
    }

    /**
     * One tab: its title, optional icon, the activity class to open and an extras bundle; setTabs
     * sets index to the entry's list position.
     */
    public static class TabEntry
    {
        int index;
        String title;
        Drawable icon = null;
        Class<?> target;
        Bundle extras;

        public TabEntry(String title, Drawable icon, Class<?> target, Bundle extras)
        {
            this.title = title;
            this.icon = icon;
            this.target = target;
            this.extras = extras;
        }

        public TabEntry(String t, Class<?> target)
        {
            this(t, null, target, null);
        }

        public TabEntry(String t, Class<?> target, Bundle extras)
        {
            this(t, null, target, extras);
        }
    }
}
