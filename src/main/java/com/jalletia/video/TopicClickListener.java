package com.jalletia.video;

import android.view.View;

import com.jalletia.video_topic.YKVideoTopicContentActivity;

class TopicClickListener implements View.OnClickListener
{
	final YKVideoPlayerActivity.PlayerControls parent;

	TopicClickListener(YKVideoPlayerActivity.PlayerControls parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View v)
	{
		// Opens the topic page for the video currently in the player, with the player as context.
		YKVideoTopicContentActivity.start(parent.player, parent.player.getVideoTitle(), parent.player.videoUrl, YKVideoTopicContentActivity.class);
	}
}
