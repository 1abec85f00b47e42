/*
 * Lazily parses either an http(s) address, fetched through HttpHelper.get, or literal HTML into a
 * jsoup Document, and keeps the result.
 */
package com.jalletia.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Parses a page given by its http address, fetched through HttpHelper, or HTML given as text.
 */
public class HtmlParser {
	private final String source;
	private Document document;

	public HtmlParser(String urlOrHtml) {
		this.source = urlOrHtml;
	}

	static boolean isUrl(String s) {
		// Only these two prefixes count, so any other text, including a bare host name, is parsed
		// as HTML.
		return s.startsWith("http://") || s.startsWith("https://");
	}

	/**
	 * Parsed once; a page that can't be fetched throws IllegalStateException.
	 */
	public Document parse() {
		if (document == null) {
			if (isUrl(source)) {
				String html = HttpHelper.get(source, null);
				if (html == null)
					throw new IllegalStateException("failed to load " + source);
				// The address becomes the base URI, so relative links resolve against the page.
				document = Jsoup.parse(html, source);
			} else {
				document = Jsoup.parse(source);
			}
		}
		return document;
	}
}
