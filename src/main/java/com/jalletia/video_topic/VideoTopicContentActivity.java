/*
 * A topic page base for video topics; its helper builds the markup that takes the place of a
 * page's own player.
 */
package com.jalletia.video_topic;

import com.jalletia.topic.TopicContentActivity;

/**
 * A topic page that plays the videos in it.
 */
public abstract class VideoTopicContentActivity extends TopicContentActivity {
	/**
	 * The tag a video is shown with.
	 */
	public enum VideoNodeType {
		VIDEO
	}

	/**
	 * The player markup for the video at url, as wide as the page.
	 */
	public static String buildNodeHtml(VideoNodeType type, String url) {
		// Argument 1 names both the opening and the closing tag, and %% gives a literal %: (VIDEO,
		// "a.m3u8") gives <video src="a.m3u8" width="100%" controls></video>.
		return String.format("<%1$s src=\"%2$s\" width=\"100%%\" controls></%1$s>", type.name().toLowerCase(), url);
	}
}
