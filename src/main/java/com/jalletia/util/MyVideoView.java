/*
 * A VideoView with only the constructor that layout inflation calls, and no added behaviour.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video player view of the video screen's layout.
 */
public class MyVideoView extends VideoView {
	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
