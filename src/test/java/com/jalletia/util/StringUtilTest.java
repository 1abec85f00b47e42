/*
 * Checks the StringUtil text helpers. between gives an empty string when either marker is missing.
 * When the separator is absent, substringBefore gives the whole text and substringAfter gives an
 * empty string.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {
	@Test
	public void betweenTakesTheFirstEnclosedTextOrNothing() {
		// Takes the text between the first /id_ and the .html that follows it.
		assertEquals("XMjUx", StringUtil.between("http://v.youku.com/v_show/id_XMjUx.html", "/id_", ".html"));
		assertEquals("", StringUtil.between("no marker", "/id_", ".html"));
		assertEquals("", StringUtil.between("/id_ but no end", "/id_", ".html"));
	}

	@Test
	public void substringsAroundTheFirstSeparator() {
		assertEquals("ab", StringUtil.substringBefore("ab_cd_ef", "_"));
		assertEquals("abc", StringUtil.substringBefore("abc", "_"));
		assertEquals("5", StringUtil.substringAfter("1/5", "/"));
		assertEquals("", StringUtil.substringAfter("15", "/"));
		assertTrue(StringUtil.isBlank(" "));
	}
}
