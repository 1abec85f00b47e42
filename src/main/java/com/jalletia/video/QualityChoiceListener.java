/*
 * Passes the chosen entry's value to the owner's player as the new quality; every choice's value
 * must be a VideoQuality, or the cast throws.
 */
package com.jalletia.video;

import com.jalletia.util.TypeChoiceView;
import com.youku.player.VideoQuality;

/**
 * A quality picked above the comments goes to the player.
 */
class QualityChoiceListener implements TypeChoiceView.OnChoiceListener {
	final YKVideoPlayerActivity.VideoQualityOptionView owner;

	QualityChoiceListener(YKVideoPlayerActivity.VideoQualityOptionView owner) {
		this.owner = owner;
	}

	@Override
	public void onChoice(int position, TypeChoiceView.TypeChoiceSelector selector, TypeChoiceView.TypeChoiceData data) {
		owner.player.changeQuality((VideoQuality) data.value);
	}
}
