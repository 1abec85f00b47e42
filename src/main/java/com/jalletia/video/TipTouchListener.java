/*
 * Any touch on the error tip, whatever its action, exits the activity; returning true consumes the
 * event.
 */
package com.jalletia.video;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the error tip leaves the player.
 */
class TipTouchListener implements View.OnTouchListener {
	final VideoActivity activity;

	TipTouchListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.exit();
		return true;
	}
}
