/*
 * Resolves a playable address by fetching the page at url and taking the text between "flashvars:"
 * and the next "}". It then joins that text's baseURL value, with each "\/" turned into "/", to
 * its flvFileName value. Any failure is logged and an empty string is returned.
 */
package com.jalletia.video;

import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

public class APVideoActivity extends VideoActivity {

	@Override
	protected String parseVideoUrl(String url) {
		String videoUrl = "";
		try {
			HtmlParser parser = new HtmlParser(url);

			String data = StringUtil.normalize(StringUtil.between(parser.parse().html(), "flashvars:", "}"));

			String serverPath = StringUtil.between(data, "\"baseURL\":\"", "\"").replace("\\/", "/");
			String fileName = StringUtil.between(data, "\"flvFileName\":\"", "\"");
			videoUrl = serverPath + fileName;
		} catch (Exception e) {
			AppUtils.logError("parse video url", e);
		}

		return videoUrl;
	}
}
