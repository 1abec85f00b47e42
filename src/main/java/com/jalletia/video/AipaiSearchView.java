/*
 * Loads aipai search result pages and turns each list entry of the first result section into a
 * video item; a tap opens the item's url in the player activity. loadData keeps the address of the
 * following page in currentUrl, so page 0 must be loaded first and later pages in order. When a
 * page has no usable next-page link, setNoMore stops further paging.
 */
package com.jalletia.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AipaiSearchView extends SearchResultsView
{
	public static final String SOURCE_NAME = "aipai";
	public AipaiSearchView(Context context)
	{
		super(context);
	}

	@Override
	@SuppressLint("DefaultLocale")
	protected String buildSearchUrl(String keyword)
	{
		// Keyword is URL-encoded into a fixed search page with type-card and sort-relat.
		return String.format("http://so.aipai.com/search_key-%s_type-card_sort-relat_wn-2.html", StringUtil.urlEncode(keyword));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View item, int itemPosition, long itemID)
	{
		VideoListView.VideoItem video = (VideoListView.VideoItem) this.getItem(itemPosition);
		APVideoActivity.startVideo(getContext(), APVideoActivity.class, video.url);
	}

	@Override
	public Object loadData(String url, int page)
	{
		ArrayList<Object> result = new ArrayList<Object>();
		if (page == 0)
		{
			// Only page 0 uses the url argument; later pages ignore it and fetch the link saved by
			// the previous call.
			this.currentUrl = url;
		}
		HtmlParser parser = new HtmlParser(currentUrl);
		Document doc = parser.parse();
		Elements sectionList = doc.select("div.mod_svlist");
		// A page without a result section (no matches) gives no items.
		Elements list = sectionList.eq(0).select("li");
		for (Element item : list)
		{
			result.add(parseItem(item));
		}
		// The next-page anchor is found by its link text, searched over the whole document rather
		// than the result section.
		Element nextPageAnchor = doc.select("a:contains(下一页)").first();
		if (nextPageAnchor != null && nextPageAnchor.hasAttr("href"))
		{
			currentUrl = nextPageAnchor.attr("href");
		}
		else
		{
			this.setNoMore();
		}
		return result;
	}

	/**
	 * Address of the page the next loadData call fetches; set from url on page 0, then from each
	 * next-page link.
	 */
	String currentUrl;

	VideoListView.VideoItem parseItem(Element listItem)
	{
		VideoListView.VideoItem video = new VideoListView.VideoItem();
		// An li without an "h5 > a" link or an img makes select(...).first() null, and the
		// exception escapes to loadData.
		Element title = listItem.select("h5 > a").first();
		video.url = title.attr("href");
		video.title = title.text();
		video.imageUrl = listItem.select("img").first().attr("src");

		video.source = SOURCE_NAME;
		Element time = listItem.select("p.info").first();
		try
		{
			// Time is optional: a missing p.info or no em containing "-" throws, the exception is
			// swallowed, and time stays unset.
			video.time = time.select("em:contains(-)").first().text();
		}
		catch (Exception e)
		{
		}
		return video;
	}

}
