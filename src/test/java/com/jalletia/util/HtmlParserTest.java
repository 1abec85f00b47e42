/*
 * Checks that HtmlParser parses either a web address or HTML text given directly, and that it
 * throws IllegalStateException for a page that can't be had.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class HtmlParserTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@Test
	public void readsPageFromTheWebOrHtmlText() {
		assertEquals("files.example", new HtmlParser("http://files.example/").parse().title());
		assertEquals("x", new HtmlParser("<p>x</p>").parse().select("p").first().text());
	}

	@Test
	public void missingPageThrows() {
		// The failure is repeated three times, so it must happen the same way on every try and not
		// only on the first.
		for (int i = 0; i < 3; i++) {
			try {
				new HtmlParser("http://files.example/none.html").parse();
				fail();
			} catch (IllegalStateException expected) {
			}
		}
		// The refused pages gave their connections back.
		assertEquals("files.example", new HtmlParser("http://files.example/").parse().title());
	}
}
