/*
 * Resolves the play address by querying the video service's geturl endpoint, passing the incoming
 * value as vid, and taking the text of the first url element. Any error is logged and an empty
 * string is returned.
 */
package com.jalletia.video;

import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;

public class TXVideoActivity extends VideoActivity {
	public static final String PLATFORM_TENCENT = "tx";

	@Override
	protected String parseVideoUrl(String url) {
		String videoUrl = "";
		try {
			HtmlParser parser = new HtmlParser("http://vv.video.qq.com/geturl?vid=" + url);
			videoUrl = parser.parse().getElementsByTag("url").first().text();
		} catch (Exception e) {
			AppUtils.logError("parse video url", e);
		}

		return videoUrl;
	}
}
