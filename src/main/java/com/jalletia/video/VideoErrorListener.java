/*
 * On any player error, hides the progress bar and shows the error tip. Returning true marks the
 * error as handled, so MediaPlayer does not go on to call its completion listener.
 */
package com.jalletia.video;

import android.media.MediaPlayer;

import com.jalletia.util.AppUtils;

/**
 * A video the player can't play shows the error tip in place of the progress.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoActivity activity;

	VideoErrorListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		AppUtils.setHidden(activity.progressBar, true);
		AppUtils.setHidden(activity.errorTipDialog, false);
		return true;
	}
}
