package com.jalletia.video;

import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class SearchMenuChangeListener implements MyMenu.OnSelectListener
{
	final VideoSearchBar owner;

	SearchMenuChangeListener(VideoSearchBar videoSearchBar)
	{
		owner = videoSearchBar;
	}

	@Override
	public void onMenuSelected(TextView subTypeView, ArrayList<AppUtils.FileItem> nextSelections)
	{
		/*
		 * "最匹配 sort-relat/最热 sort-click/精品 sort-recom/默认 sort-new"
		 * "时间 timeLimit-day/周 timeLimit-week/月 timeLimit-month"
		 */
		// Filters reset before applying selections. A group with nothing chosen falls back to no
		// time limit and sort-new. typedText is not reset.
		this.owner.timeLimit = "";
		this.owner.subtype = "";
		this.owner.sortOrder = "sort-new";
		for (AppUtils.FileItem item : nextSelections)
		{

			if (item.key.equals("time"))
			{
				if (item.value.equals("24小时"))
				{
					this.owner.timeLimit = "timeLimit-day";
				}
				else if (item.value.equals("本周"))
				{
					this.owner.timeLimit = "timeLimit-week";
				}
				else if (item.value.equals("本月"))
				{
					this.owner.timeLimit = "timeLimit-month";
				}
			}
			else if (item.key.equals("type"))
			{
				if (item.value.equals("最匹配"))
				{
					this.owner.sortOrder = "sort-relat";
				}
				else if (item.value.equals("最热"))
				{
					this.owner.sortOrder = "sort-click";
				}
				else if (item.value.equals("精品"))
				{
					this.owner.sortOrder = "sort-recom";
				}
			}
			else if (item.key.equals("explained"))
			{
				this.owner.subtype = item.value;
			}
		}
		// Every selection change runs a new search.
		this.owner.search();
	}
}
