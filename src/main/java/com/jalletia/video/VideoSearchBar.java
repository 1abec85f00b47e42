/*
 * Search bar for aipai videos with time and sort menus. Menu choices and submitted text are stored
 * in the bar's fields by SearchMenuChangeListener and SearchSubmitListener, both of which then
 * call search(). search() builds the aipai URL from the fixed keyword, the typed text, subtype,
 * sort order and time limit, and loads it into the AipaiSearchView that the menu container
 * displays.
 */
package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

public class VideoSearchBar extends MyEditText.SearchBar
{
	/**
	 * Fixed base keyword from the constructor, always put first in the search text.
	 */
	String keyword;
	AipaiSearchView searchView;
	public VideoSearchBar(Context context, String keyword,
			ArrayList<MyMenu.Item> extraMenuItems)
	{
		super(context);
		this.keyword = keyword;
		// The same result view is handed to the menu container and loaded by search(), so every
		// search reuses it.
		searchView = new AipaiSearchView(getContext());
		ArrayList<MyMenu.Item> menus = new ArrayList<MyMenu.Item>();
		menus.add(null);

		MyMenu.Item timeLimit = new MyMenu.Item("时间", "time");
		timeLimit.addOption("24小时");
		timeLimit.addOption("本周");
		timeLimit.addOption("本月");
		timeLimit.addOption(null);
		menus.add(timeLimit);

		MyMenu.Item type = new MyMenu.Item("类型", "type");
		type.addOption("最匹配");
		type.addOption("最热");
		type.addOption("精品");
		type.addOption(null);
		menus.add(type);

		if (extraMenuItems != null)
		{
			// Extra menu items from the caller follow the time and type menus; a choice in one
			// with key "explained" becomes the subtype.
			menus.addAll(extraMenuItems);
		}
		MyMenuContainer container = new MyMenuContainer(getContext());
		// Menu selections go to SearchMenuChangeListener, which sets the filter fields and calls
		// search().
		container.initMenu(searchView, menus, new SearchMenuChangeListener(this));
		this.setup("视频搜索", container,new SearchSubmitListener(this));
	}

	public void search()
	{
		// Keyword, typed text and menu subtype are joined with full-width spaces, skipping empty
		// parts. The time limit becomes "_x_" after the sort. Example: sort-new with timeLimit-day
		// gives "card_sort-new_timeLimit-day__wn-2".
		String url = String.format("http://so.aipai.com/search_key-%s_type-card_%s%s_wn-2.html", StringUtil.urlEncode(String.format("%s%s%s",
				keyword,typedText.equals("")?"":"　"+typedText,subtype.equals("")?"":"　"+subtype)),
				this.sortOrder,
				this.timeLimit.equals("")?"":String.format("_%s_", timeLimit));
		searchView.load(url);
	}
	String sortOrder = "sort-new"; // 最匹配 sort-relat/最热
									// sort-click/精品
									// sort-recom/默认 sort-new
	String timeLimit = "";// 时间 timeLimit-day/周 timeLimit-week/月 timeLimit-month
	/**
	 * Last submitted edit box text; empty until the user submits.
	 */
	String typedText = "";
	/**
	 * Set from the "explained" menu choice, or cleared to empty on each menu change.
	 */
	String subtype = "";
}
