/*
 * Handles a tap on one option in the filter popup: it shows the option's name on the drop-down
 * label, stores the option's value in the activity field that matches the choice's ParamType, then
 * reloads the list with the rebuilt query and closes the popup.
 */
package com.jalletia.zsddq.kaojuan;

import android.view.View;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.TypeChoiceView;

class ChoiceClickListener implements View.OnClickListener
{
	private final TypeChoiceView.TypeChoiceData choice;
	private final AppUtils.FileItem option;
	private final TextView textView;
	final KaoJuanListActivity activity;

	ChoiceClickListener(KaoJuanListActivity activity, TextView textView,
	                    AppUtils.FileItem option, TypeChoiceView.TypeChoiceData choice)
	{
		this.activity = activity;
		this.textView = textView;
		this.option = option;
	    this.choice = choice;
	}

	@Override
	public void onClick(View v)
	{
		textView.setText(option.name);
		// A ParamType not listed here leaves every filter field unchanged, yet the list still
		// reloads below.
		switch ((KaoJuanListActivity.ParamType) choice.value) {
		case PARAM_KEMU:
			activity.subject = option.value;
			break;
		case PARAM_NIANFEN:
			activity.year = option.value;
			break;
		case PARAM_LEIXING:
			activity.type = option.value;
			break;
		case PARAM_AREA:
			activity.area = option.value;
			break;
		}

		// PopupGridClickListener stored the popup on the activity before showing it; setting it to
		// null after the dismiss leaves no reference to a closed window.
		activity.filterView.load(activity.buildQuery());
		activity.popup.dismiss();
		activity.popup = null;
	}
}
