/*
 * Helpers for playing videos: extracting a video id from a URL or raw id, checking whether the
 * player SDK may be used, and choosing the player or topic page.
 */
package com.jalletia.video;

import android.content.Context;

import com.jalletia.umeng.RemoteConfig;
import com.jalletia.util.AppUtils;
import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.YKVideoTopicContentActivity;

public class VideoPlayHelper
{
	public static String extractVid(String url)
	{
		String vid;
		if (StringUtil.isEmpty(url))
		{
			vid = "";
		}
		else
		{
			vid = StringUtil.between(url, "/id_", ".html");
			// A non-http string without an /id_ segment is taken as the id itself.
			if (StringUtil.isEmpty(vid) && !url.startsWith("http")) // like
																	// XMjUxMDMxNDI4==
			{
				vid = url;
			}
			else
			{
				if (StringUtil.isEmpty(vid)) // youku flash url
				{
					// Falls back to the text between "embed/" and "==" in embedded player URLs.
					vid = StringUtil.between(url, "embed/", "==");
				}
				// Suffixes after "_" or "==" are cut off, keeping only the part before them.
				if (vid.contains("_"))
				{
					vid = StringUtil.substringBefore(vid, "_");
				}
				if (vid.contains("=="))
				{
					vid = StringUtil.substringBefore(vid, "==");
				}
			}
		}
		return vid;
	}

	public static boolean isSupported(String vid)
	{
		return false;
	}

	public static boolean isYksdkEnabled()
	{
		// Needs device player support and the remote use_yksdk flag, which defaults to true when
		// unset.
		return AppUtils.isPlayerSupported() && RemoteConfig.getBoolean("use_yksdk", true);
	}

	public static void playVideo(Context context, String title, String url, boolean offline)
	{
		// With the SDK, the player gets the offline flag; otherwise the topic page opens with the
		// url.
		if (isYksdkEnabled())
		{
			YKVideoPlayerActivity.start(context, title, url, offline);
		}
		else
		{
			YKVideoTopicContentActivity.startTopic(context, title, url, YKVideoTopicContentActivity.class);
		}
	}
}
