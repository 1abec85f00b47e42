/*
 * Builds the quality dialog when the quality option is tapped: it inflates the radio group,
 * pre-checks the button for the current definition, attaches QualityCheckedListener and shows a
 * new ListDialog stored on the option view.
 */
package com.jalletia.video;

import android.view.View;
import android.widget.RadioGroup;

import com.jalletia.dialog.ListDialog;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

class QualityClickListener implements View.OnClickListener
{
	final YKVideoPlayerActivity.VideoQualityOptionView owner;

	QualityClickListener(YKVideoPlayerActivity.VideoQualityOptionView optionView)
	{
		owner = optionView;
	}

	@Override
	public void onClick(View v)
	{
		View view = AppUtils.inflate(R.layout.ykvideo_download_quilty_setup_view);
		RadioGroup rg = (RadioGroup) view.findViewById(R.id.quailty_rg);
		// Any definition other than HD or HD2 pre-checks the normal button.
		switch (owner.getDefinition())
		{
		case VIDEO_HD2:
			rg.check(R.id.ykvideo_super_quality);
			break;
		case VIDEO_HD:
			rg.check(R.id.ykvideo_hight_quality);
			break;
		case VIDEO_STANDARD:
		default:
			rg.check(R.id.ykvideo_normal_quality);
			break;
		}
		// Set after the pre-check so that check() does not fire the listener, which would dismiss
		// a dialog that does not exist yet.
		rg.setOnCheckedChangeListener(new QualityCheckedListener(this));
		owner.qualityDialog = new ListDialog();
		owner.qualityDialog.setContent(view);
		owner.qualityDialog.show();
	}
}
