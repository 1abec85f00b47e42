/*
 * Builds soku.com search addresses, fetches and parses each result page into a VideoPage, and
 * turns a video's address into the Youku m3u8 address it plays from. search only fills in the
 * address and passes it to loadPage, which does all the parsing. loadPage is static, so the album
 * and list screens run it on their own addresses. Each call does a blocking fetch through
 * HtmlParser.
 */
package com.jalletia.video;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Video search on soku.com, page by page (from 1); its videos play from Youku's m3u8 address.
 */
public class VideoSearcher {
	/**
	 * Holds the URL-encoded query, the page number and the type's enum name: search("物理",
	 * TYPE_PUTONG, 2) asks for q_<encoded 物理>?page=2&type=TYPE_PUTONG.
	 */
	static final String SEARCH_URL = "http://www.soku.com/search_video/q_%s?page=%d&type=%s";

	public static class VideoItem implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url;
		public String title;
		public String date;
		public String duration;
		public String thumbnailUrl;
		public String playCount;
	}

	/**
	 * One parsed result page; after loadPage, items is never null but may be empty.
	 */
	public static class VideoPage {
		public ArrayList<VideoItem> items;
		public boolean hasMore;
		public int totalCount;
	}

	public VideoPage search(String key, VideoSearchView.VideoType type, int page) {
		return loadPage(String.format(SEARCH_URL, StringUtil.urlEncode(key), page, type.name()));
	}

	/**
	 * A page of videos: each div.v holds its link (with the title), picture, length, date and play
	 * count; span.total holds the number found, and a 下一页 link tells that more pages follow.
	 */
	public static VideoPage loadPage(String url) {
		Document doc = new HtmlParser(url).parse();
		VideoPage page = new VideoPage();
		page.items = new ArrayList<VideoItem>();
		for (Element v : doc.select("div.v")) {
			VideoItem item = new VideoItem();
			// Each div.v is expected to hold a link; its absolute href becomes the address that is
			// later opened or played.
			Element link = v.select("a[href]").first();
			item.url = link.absUrl("href");
			item.title = link.attr("title");
			// A missing img or time/date/plays element gives an empty string, because jsoup's
			// Elements.attr and text return "" when nothing matches.
			item.thumbnailUrl = v.select("img").attr("src");
			item.duration = v.select(".v-time").text();
			item.date = v.select(".v-date").text();
			item.playCount = v.select(".v-plays").text();
			page.items.add(item);
		}
		page.hasMore = !doc.select("a:contains(下一页)").isEmpty();
		// The count must be plain digits; with no span.total the text is "" and parseInt throws
		// NumberFormatException, so the whole page fails.
		page.totalCount = Integer.parseInt(doc.select("span.total").text());
		return page;
	}

	/**
	 * Only the vid that VideoPlayHelper.extractVid takes from url goes into the address; the rest
	 * of url is not used.
	 */
	public String getPlayUrl(String url) {
		return String.format("http://v.youku.com/player/getM3U8/vid/%s/type/mp4/v.m3u8", VideoPlayHelper.extractVid(url));
	}
}
