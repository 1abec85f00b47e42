/*
 * Base screen for game data: a picture banner above a grid of entries that the subclass lists in
 * initContent. Three static helpers read banner pictures out of differently structured HTML pages.
 * They keep only entries whose link the matching site's isValidUrl accepts, and append them to a
 * list the caller owns.
 */
package com.jalletia.game_about;

import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.activity.ActivityUtils;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.topic.website.MFTopicContentActivity;
import com.jalletia.topic.website.QYWTopicContentActivity;
import com.jalletia.topic.website.YXGTopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.SudokuView;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

import org.jsoup.nodes.f;

public abstract class MyGameDataActivity extends MyMainSubActvity
{
	AutoScrollPicBar banner;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		banner = new MyGameDataPicBar(this, this);
		banner.setSource("");
		MyLinearLayout wrapper = new MyLinearLayout(this);
		setMainView(wrapper);
		// The banner is half as tall as the screen is wide, for example 540 px on a screen 1080 px
		// wide.
		int scrollBarHeight = AppUtils.getScreenWidth() / 2;
		wrapper.addView(banner, LayoutParams.MATCH_PARENT, scrollBarHeight);
		
		SudokuView.ItemGrid list = new SudokuView.ItemGrid(
				this);
		wrapper.addView(list);
		
		ActivityUtils.TabItems items = new ActivityUtils.TabItems();
		// The subclass fills items during onCreate, after the banner and grid exist and before the
		// grid receives them.
		initContent(items);
		list.setItems(items, 3);
	}

	public abstract void onPicsLoaded(ArrayList<AutoScrollPicBar.PicItem> list);

	public abstract void onBannerClick(AutoScrollPicBar.PicItem item);

	public abstract void initContent(ActivityUtils.TabItems items);
	
	public static void parseSlideBoxPics(String content,ArrayList<AutoScrollPicBar.PicItem> pics)
	{
		// The selector targets the li entries of the show_pic list inside the slideBox element;
		// pictures whose link fails MFTopicContentActivity.isValidUrl for this page are left out.
		org.jsoup.e.c items = new HtmlParser(content,
				true).parse().f("div[id=slideBox] > ul[id=show_pic] > li");
		for (f item : items)
		{
			AutoScrollPicBar.PicItem picItem = new AutoScrollPicBar.PicItem();
			f aTag = item.f("a").k();
			picItem.targetUrl = aTag.H("href");
			if(MFTopicContentActivity.isValidUrl(content,picItem.targetUrl))
			{
				picItem.title = aTag.H("title");
				picItem.imageUrl = TopicListLoader
						.findImageSrc(item);
				pics.add(picItem);
			}
		}
	}
	
	public static void parseEyePics(String content,
			ArrayList<AutoScrollPicBar.PicItem> pics)
	{
		// Here the selector targets links directly under div.eye, and validity is judged by
		// YXGTopicContentActivity.
		org.jsoup.e.c items = new HtmlParser(content, true).parse().f("div.eye > a");
		for (f item : items)
		{
			AutoScrollPicBar.PicItem picItem = new AutoScrollPicBar.PicItem();
			f aTag = item.f("a").k();
			picItem.targetUrl = aTag.H("href");
			if(YXGTopicContentActivity.isValidUrl(content,picItem.targetUrl))
			{
				picItem.title = aTag.E();
				picItem.imageUrl = TopicListLoader.findImageSrc(item);
				pics.add(picItem);
			}
		}
	}
	
	public static void parseQywPics(String content, String title,
			ArrayList<AutoScrollPicBar.PicItem> results)
	{
		AutoScrollPicBar.PicItem item = new AutoScrollPicBar.PicItem();
		// Takes the li entries of ul.oUlplay. Unlike the other two helpers, validity is checked
		// against the page title rather than its content, and the target is the entry's first link
		// as found by TopicListLoader.
		org.jsoup.e.c pics = new HtmlParser(content).parse().f("ul.oUlplay > li");
		for (int i = 0; i < pics.size(); i++)
		{
			f pic = pics.b(i);

			AutoScrollPicBar.PicItem picItem = new AutoScrollPicBar.PicItem();
			picItem.targetUrl = TopicListLoader.findFirstLink(pic);
			if(QYWTopicContentActivity.isValidUrl(title,picItem.targetUrl))
			{
				picItem.title = pic.E();
				picItem.imageUrl = TopicListLoader.findImageSrc(pic);
				results.add(picItem);
			}
		}
	}
}
