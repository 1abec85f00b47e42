/*
 * Opens the topic page for the video now in the player, using its title and videoId, with the
 * player as the context.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.video_topic.YKVideoTopicContentActivity;

class TopicClickListener implements View.OnClickListener
{
	final YKVideoPlayerActivity.VideoQualityOptionView parent;

	TopicClickListener(YKVideoPlayerActivity.VideoQualityOptionView parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View v)
	{
		YKVideoTopicContentActivity.startTopic(parent.player, parent.player.getVideoTitle(), parent.player.videoId, YKVideoTopicContentActivity.class);
	}
}
