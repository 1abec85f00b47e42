/*
 * Pages through Baidu video search by fetching HTML pages and cutting the embedded JSON text apart
 * with string markers instead of a parser. Page 0 reads the total result count; each page asks for
 * results starting at the number of items parsed so far, so pages must come in order. Paging ends
 * once parsedCount reaches totalCount; a tap opens the item in a web video activity with its
 * title.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class BaiduSearchView extends SearchResultsView
{

	public BaiduSearchView(Context context)
	{
		super(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View item, int itemPosition, long itemID)
	{
		VideoListView.VideoItem video = (VideoListView.VideoItem) this.getItem(itemPosition);
		WebVideoActivity.launch(getContext(), video.title, video.url);
	}

	@Override
	public Object loadData(String url, int page)
	{
		ArrayList<Object> result = new ArrayList<Object>();
		// Page 0 resets the counters. Later pages continue from parsedCount, so pages must be
		// requested in order.
		if (page == 0)
		{
			parsedCount = 0;
			totalCount = 0;
		}
		// The pn offset is the count parsed so far: after 20 items, page 1 requests url&pn=20.
		this.url = String.format("%s&pn=%d", url, parsedCount);
		HtmlParser parser = new HtmlParser(this.url);
		Document doc = parser.parse();
		String html = doc.html();
		if (page == 0)
		{
			try
			{
				// If dispNum is missing or not a number, totalCount becomes 0, so nothing is
				// parsed and paging stops at once.
				totalCount = Integer.valueOf(StringUtil.between(html, "\"dispNum\":\"", "\""));
			}
			catch (Exception e)
			{
				totalCount = 0;
			}
		}

		if (totalCount > 0)
		{
			// Items sit between the first isZt key and dispNum; splitting on the isZt key yields
			// one piece per item.
			String dataSection = StringUtil.between(html, "[{\"isZt\"", "\"dispNum\"");
			if (dataSection != null)
			{
				String[] pieces = dataSection.split("\"isZt\"");
				for (String piece : pieces)
				{
					parsedCount++;
					result.add(parseItem(piece));
				}
			}
		}

		// Also ends paging when totalCount is 0.
		if (totalCount <= parsedCount)
		{
			setNoMore();
		}
		return result;
	}

	/**
	 * Full request URL of the last page fetched, including its pn offset.
	 */
	String url;
	int parsedCount;
	int totalCount;

	VideoListView.VideoItem parseItem(String listItem)
	{

		VideoListView.VideoItem video = new VideoListView.VideoItem();
		// JSON-escaped slashes ("\/") become "/", and relative /link URLs get the v.baidu.com host
		// plus a page parameter.
		video.url = StringUtil.between(listItem, "\"url\":\"", "\"").replace("\\/", "/");
		if (video.url.startsWith("/link"))
		{
			video.url = String.format("http://v.baidu.com%s&page=videoMultiNeed", video.url);
		}
		video.title = StringUtil.unescape(StringUtil.between(listItem, "\"ti\":\"", "\""));
		video.imageUrl = StringUtil.between(listItem, "\"pic\":\"", "\"").replace("\\/", "/");
		video.time = StringUtil.between(listItem, "\"duration\":\"", "\"");

		video.source = "baidusearch";
		return video;
	}

	@Override
	public String buildSearchUrl(String keyword)
	{
		return String.format("http://v.baidu.com/v?word=%s&fr=video", StringUtil.urlEncode(keyword));
	}

}
