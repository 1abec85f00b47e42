/*
 * Maps the radio button picked in the quality dialog to a VideoDefinition, stores it on the option
 * view, then closes the dialog. QualityClickListener registers it after the initial check, so it
 * fires only on user choices.
 */
package com.jalletia.video;

import android.widget.RadioGroup;

import com.jalletia.util.R;
import com.youku.player.VideoDefinition;

class QualityCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final QualityClickListener owner;

	QualityCheckedListener(QualityClickListener qualityClickListener)
	{
		owner = qualityClickListener;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Any id other than the two high-quality buttons, including the normal button, means
		// standard.
		VideoDefinition newDefinition = VideoDefinition.VIDEO_STANDARD;
		int id = group.getCheckedRadioButtonId();
		if (id == R.id.ykvideo_hight_quality)
		{
			newDefinition = VideoDefinition.VIDEO_HD;
		}
		else if (id == R.id.ykvideo_super_quality)
		{
			newDefinition = VideoDefinition.VIDEO_HD2;
		}
		owner.owner.setDefinition(newDefinition);
		owner.owner.qualityDialog.dismiss();
		// Cleared after dismiss so the option view holds no stale dialog; the next click builds a
		// new one.
		owner.owner.qualityDialog = null;
	}
}
