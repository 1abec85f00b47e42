package com.jalletia.zsddq.kaojuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.zsddq.R;

import java.util.ArrayList;

class PopupGridClickListener implements View.OnClickListener
{
	final DropDownViewFactory factory;

	private final TypeChoiceView.TypeChoiceData item;
	PopupGridClickListener(DropDownViewFactory factory, TypeChoiceView.TypeChoiceData item)
	{
		this.factory = factory;
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		LinearLayout line = null;
		int itemHeight = AppUtils.getDimen(R.dimen.dp45);
		ArrayList<AppUtils.FileItem> dropDownList = factory.activity.buildOptions((KaoJuanListActivity.ParamType) item.value);
		int menuCount = dropDownList.size();
		
		MyLinearLayout menuLayout = new MyLinearLayout(v.getContext());
		menuLayout.setBackgroundResource(R.drawable.sub_menu_bg);
		
		// One shared params object: zero width with weight 1 splits each row evenly into three
		// cells.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, itemHeight);
		layoutParams.weight = 1;
		// Three options per row
		for (int row = 0; row < menuCount; row++) {
			// Starts a new row at every third option. With no options, no row is made and the
			// popup gets height 0.
			if ( row % 3 == 0 ) {
				line = new LinearLayout(v.getContext());
				line.setOrientation(LinearLayout.HORIZONTAL);
				menuLayout.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			line.addView(factory.activity.createChoiceView((TextView) v, item, dropDownList.get(row)), layoutParams);
		}
		
		// Fill up the last row with empty cells
		int blankCount = menuCount % 3;
		// Pads the last row to three cells, e.g. 7 options: 7 % 3 = 1, so 2 blanks.
		blankCount = blankCount == 0 ? 0 : 3 - blankCount; 
		for (int row = 0; row < blankCount; row++) {
			TextView blankView = new TextView(v.getContext());
			blankView.setBackgroundResource(R.drawable.sub_ment_uhchecked);
			line.addView(blankView, layoutParams);
		}
		
		// The row count is rounded up, e.g. 7 options give 3 rows × dp45.
		int height = (menuCount / 3 + (menuCount % 3 == 0 ? 0 : 1)) * itemHeight;
		factory.activity.popup = AppUtils.createPopupWindow(menuLayout, LinearLayout.LayoutParams.MATCH_PARENT, height);
		factory.activity.popup.showAsDropDown(v);
	}
}
