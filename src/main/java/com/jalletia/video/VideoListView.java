/*
 * Holds only VideoItem, a plain record of one result's url, title, picture, source and time.
 */
package com.jalletia.video;

/**
 * The rows of the video search result lists (SearchResultsView).
 */
public class VideoListView {
	public static class VideoItem {
		public String url;
		public String title;
		public String imageUrl;
		public String source;
		public String time;
	}
}
