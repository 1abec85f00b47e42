// Stand-in for the Youku player SDK's player view: an empty frame that makes the player; it never
// goes full screen.
package com.youku.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class YoukuPlayerView extends FrameLayout {
	public YoukuPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSmallScreenLayoutParams(LinearLayout.LayoutParams params) {
		setLayoutParams(params);
	}

	public void setFullScreenLayoutParams(LinearLayout.LayoutParams params) {
	}

	public void initialize(YoukuBasePlayerManager manager) {
		manager.player = new YoukuPlayer();
		manager.onInitializationSuccess(manager.player);
	}
}
