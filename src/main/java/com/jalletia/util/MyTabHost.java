/*
 * Stacks a FlowRadioGroup tab bar over a frame of pages. setTabs adds one tagged button per tab
 * and adds every page hidden, then selectTab shows one page at a time and tells that page's
 * listener. The three lists of a TabList are parallel, indexed by tab.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * Pages under a bar of tabs; one page shows at a time.
 */
public class MyTabHost extends MyLinearLayout implements RadioGroup.OnCheckedChangeListener {
	/**
	 * Told when its page is shown (visible) or left for another (not visible).
	 */
	public interface OnTabSelectListener {
		void onTabSelected(View view, int index, boolean visible);
	}

	public static class TabList {
		final ArrayList<String> titles = new ArrayList<String>();
		final ArrayList<View> views = new ArrayList<View>();
		final ArrayList<OnTabSelectListener> listeners = new ArrayList<OnTabSelectListener>();

		public void addTab(boolean checkRemote, String title, View view, OnTabSelectListener listener) {
			titles.add(title);
			views.add(view);
			listeners.add(listener);
		}
	}

	final FlowRadioGroup bar;
	final FrameLayout pages;
	TabList tabs;
	/**
	 * -1 until the first selectTab, so that first call has no page to hide.
	 */
	int current = -1;

	public MyTabHost(Context context) {
		super(context);
		bar = (FlowRadioGroup) AppUtils.inflate(R.layout.tab_bar_view);
		addView(bar, LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp45));
		pages = new FrameLayout(context);
		// Height 0 with weight 1 gives the pages all the height the bar leaves.
		addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setupTabBar() {
		bar.setBackgroundColor(AppUtils.getColor(R.color.tab_bar_normal));
	}

	public void setTabs(TabList tabs, int selected) {
		this.tabs = tabs;
		int count = tabs.views.size();
		MyRadioButton[] buttons = new MyRadioButton[count];
		for (int i = 0; i < count; i++) {
			buttons[i] = MyRadioButton.create();
			buttons[i].setText(tabs.titles.get(i));
			// The tag holds the tab index that onCheckedChanged reads back.
			buttons[i].setTag(i);
			tabs.views.get(i).setVisibility(GONE);
			pages.addView(tabs.views.get(i));
		}
		bar.setButtons(buttons, selected);
		bar.setColumnCount(count);
		// The listener is set after setButtons, and the first page is shown by the direct
		// selectTab call below.
		bar.setOnCheckedChangeListener(this);
		selectTab(selected);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps the checked button's id to its tag, which is the tab index.
		selectTab((Integer) group.findViewById(checkedId).getTag());
	}

	void selectTab(int index) {
		// Moving from tab 0 to tab 2 hides page 0 and tells its listener false, then shows page 2
		// and tells its listener true.
		if (current >= 0) {
			tabs.views.get(current).setVisibility(GONE);
			if (tabs.listeners.get(current) != null)
				tabs.listeners.get(current).onTabSelected(tabs.views.get(current), current, false);
		}
		current = index;
		tabs.views.get(index).setVisibility(VISIBLE);
		if (tabs.listeners.get(index) != null)
			tabs.listeners.get(index).onTabSelected(tabs.views.get(index), index, true);
	}
}
