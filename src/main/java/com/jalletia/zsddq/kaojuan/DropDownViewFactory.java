/*
 * Builds the filter bar's drop-down labels: for each TypeChoiceData it makes a skinned text view
 * showing the choice's label, and a tap on that view opens the option grid for the choice through
 * PopupGridClickListener, which passes the same view on to createChoiceView as the label for each
 * option.
 */
package com.jalletia.zsddq.kaojuan;

import android.view.View;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.SkinManager;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.zsddq.R;

class DropDownViewFactory implements MyLinearLayout.ViewFactory
{
	final KaoJuanListActivity activity;

	DropDownViewFactory(KaoJuanListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public View createView(Object data)
	{
		TypeChoiceView.TypeChoiceData choice = (TypeChoiceView.TypeChoiceData) data;
		TextView dropDown = activity.createOptionView(activity, choice.label);
		dropDown.setTextColor(AppUtils.getColor(R.color.font_biao_ti2));
		dropDown.setBackgroundResource(SkinManager.getInstance().getAttrResourceId(activity, R.attr.skin_btn_drop_down));
		dropDown.setOnClickListener(new PopupGridClickListener(this, choice));
	
		return dropDown;
	}
}
