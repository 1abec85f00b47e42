/*
 * Callers collect tabs in a TabBuilder, with each page view built by its factory as the tab is
 * added. They then pass the builder to setTabs, which hands its TabList to MyTabHost.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;

/**
 * A tab host whose pages are made by factories as the tabs are added.
 */
public class TabContainer extends MyTabHost {
	public interface TabFactory {
		View createView();
	}

	public static class TabBuilder {
		final TabList tabs = new TabList();

		public void addTab(boolean checkRemote, String title, TabFactory factory) {
			// The factory runs here, when the tab is added, not when the tab is first shown.
			tabs.addTab(checkRemote, title, factory.createView(), null);
		}
	}

	/**
	 * The tab bar goes above the pages when top, else below them.
	 */
	public TabContainer(Context context, boolean top) {
		super(context);
		if (!top) {
			// Removing the bar and adding it back moves it to the end of the children, below the
			// pages.
			removeView(bar);
			addView(bar);
		}
	}

	public void setTabs(TabBuilder builder) {
		setTabs(builder.tabs, 0);
	}
}
