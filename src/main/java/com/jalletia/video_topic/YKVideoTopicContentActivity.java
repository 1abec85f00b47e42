/*
 * Shows a Youku video page as a topic. loadTopic fetches the page, takes its h1 as the title, and
 * keeps the page body with the player swapped for a video tag playing the m3u8 address.
 */
package com.jalletia.video_topic;

import com.jalletia.topic.TopicRecord;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ContentHelper;
import com.jalletia.util.HtmlParser;
import com.jalletia.video.VideoSearcher;

import org.jsoup.nodes.Document;

/**
 * A Youku video's web page, its player (#player) replaced by a video of the m3u8 address.
 */
public class YKVideoTopicContentActivity extends VideoTopicContentActivity {
	@Override
	public String buildUrl(String content) {
		// The stored content is used as the address, unchanged.
		return content;
	}

	@Override
	public TopicRecord.TopicEntry loadTopic(String url, int page) {
		Document doc = new HtmlParser(url.startsWith("http") ? url : "http://v.youku.com/v_show/id_" + url + ".html").parse();
		// Works from the raw value, not the built address, so extractVid receives either form. It
		// is final because the lambda below captures it.
		final String playUrl = new VideoSearcher().getPlayUrl(url);
		TopicRecord.TopicEntry topic = new TopicRecord.TopicEntry();
		// All h1 texts are joined if there are several.
		topic.title = doc.select("h1").text();
		topic.content = replaceNodesText(this, doc.body(), VideoNodeType.VIDEO, "#player", node -> playUrl);
		return topic;
	}

	@Override
	protected ContentHelper.BoolCallback createLoadListener() {
		return new ContentActivityCallback(this);
	}

	/**
	 * The page's content, in place of its comments (or hidden).
	 */
	void showContent(boolean shown) {
		// Hides pageLoader when shown is false and shows it when true.
		AppUtils.setHidden(pageLoader, !shown);
	}
}
