/*
 * Static, stateless text helpers: HTML colouring, cutting text around markers, reading a stream as
 * UTF-8, URL-encoding, reading JSON escapes and indenting paragraphs. between treats a null string
 * or a missing marker as an empty result. substringBefore, substringAfter and normalize need a
 * non-null s.
 */
package com.jalletia.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONTokener;

public class StringUtil {
	public static final String ACCENT_COLOR = "#e04b00";

	/**
	 * The text in that colour, as HTML.
	 */
	public static String colorText(String text, String color) {
		// text is inserted as it is, so any markup inside it stays markup in the result.
		return "<font color=\"" + color + "\">" + text + "</font>";
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isBlank(String s) {
		// trim drops leading and trailing characters up to the space, so "  \n" is blank here
		// while isEmpty reports it as not empty.
		return s == null || s.trim().length() == 0;
	}

	/**
	 * The text between the first start and the first end after it; "" when either is missing.
	 */
	public static String between(String s, String start, String end) {
		if (s == null)
			return "";
		int from = s.indexOf(start);
		if (from < 0)
			return "";
		// The search for end, and the result, begin just after start: for between("a[b]c", "[",
		// "]"), from becomes 2, end is found at 3, and the result is "b".
		from += start.length();
		int to = s.indexOf(end, from);
		return to < 0 ? "" : s.substring(from, to);
	}

	/**
	 * The text before the first separator; all of s when there is none.
	 */
	public static String substringBefore(String s, String separator) {
		// For ("k=v=w", "=") the separator is found at 1, giving "k"; substringAfter on the same
		// input gives "v=w".
		int at = s.indexOf(separator);
		return at < 0 ? s : s.substring(0, at);
	}

	/**
	 * The text after the first separator; "" when there is none.
	 */
	public static String substringAfter(String s, String separator) {
		int at = s.indexOf(separator);
		return at < 0 ? "" : s.substring(at + separator.length());
	}

	/**
	 * Reads the stream to its end as UTF-8 and closes it; null when it can't be read.
	 */
	public static String streamToString(InputStream in) {
		if (in == null)
			return null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			FileUtils.copyStream(in, out);
			// All bytes are decoded in one pass after the copy, so a multibyte character split
			// across reads still comes out whole.
			return out.toString("UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The title with the place of page among total: ("知识点", 2, 5) gives "知识点(2/5)".
	 */
	public static String formatPage(String title, int page, int total) {
		return title + "(" + page + "/" + total + ")";
	}

	public static String urlEncode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this fallback returning s unencoded is
			// not expected to run.
			return s;
		}
	}

	/**
	 * Drops the white space, so that "key": "value" reads as "key":"value".
	 */
	public static String normalize(String s) {
		// Space inside quoted values goes too: "a b" becomes "ab".
		return s.replaceAll("\\s+", "");
	}

	/**
	 * Reads the escapes of a string cut from JSON text as a JSON reader does; s as it is when it
	 * can't be read.
	 */
	public static String unescape(String s) {
		try {
			// Wrapping s in quotes lets JSONTokener read it as one string literal, so an escaped
			// \n in s becomes a real line break.
			return (String) new JSONTokener("\"" + s + "\"").nextValue();
		} catch (JSONException e) {
			return s;
		}
	}

	/**
	 * Indents each paragraph by two full-width spaces.
	 */
	public static String formatText(String s) {
		return "　　" + s.replace("\n", "\n　　");
	}
}
