/*
 * Opens the option grid for one filter choice. It asks the activity for that choice's options,
 * lays them out three per row as createChoiceView cells and pads the last row with blank cells. It
 * then sizes a popup to the number of rows, shows it under the tapped label and stores it in
 * activity.popup so an option click can dismiss it.
 */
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

	private final TypeChoiceView.TypeChoiceData choice;
	PopupGridClickListener(DropDownViewFactory factory, TypeChoiceView.TypeChoiceData choice)
	{
		this.factory = factory;
		this.choice = choice;
	}

	@Override
	public void onClick(View v)
	{
		LinearLayout line = null;
		int itemHeight = AppUtils.getDimen(R.dimen.dp45);
		ArrayList<AppUtils.FileItem> dropDownList = factory.activity.buildOptions((KaoJuanListActivity.ParamType) choice.value);
		int menuCount = dropDownList.size();
		
		MyLinearLayout menuLayout = new MyLinearLayout(v.getContext());
		menuLayout.setBackgroundResource(R.drawable.sub_menu_bg);
		
		// One shared params object with zero width and weight 1 makes each cell take a third of
		// its row.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, itemHeight);
		layoutParams.weight = 1;
		// Three options per row
		for (int index = 0; index < menuCount; index++) {
			// A new row starts at index 0, 3, 6 and so on; because index 0 always opens one, line
			// is set before any cell is added.
			if ( index % 3 == 0 ) {
				line = new LinearLayout(v.getContext());
				line.setOrientation(LinearLayout.HORIZONTAL);
				menuLayout.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			line.addView(factory.activity.createChoiceView((TextView) v, choice, dropDownList.get(index)), layoutParams);
		}
		
		// Fill up the last row with empty cells
		int blankCount = menuCount % 3;
		// Seven options leave 7 % 3 = 1 cell in the last row, so 2 blanks are added; six options
		// need none.
		blankCount = blankCount == 0 ? 0 : 3 - blankCount; 
		for (int i = 0; i < blankCount; i++) {
			TextView blankView = new TextView(v.getContext());
			blankView.setBackgroundResource(R.drawable.sub_ment_uhchecked);
			line.addView(blankView, layoutParams);
		}
		
		// The height is the row count times itemHeight, so seven options give 2 + 1 = 3 rows. With
		// no options there are no rows and no blanks, and the popup has height zero.
		int height = (menuCount / 3 + (menuCount % 3 == 0 ? 0 : 1)) * itemHeight;
		factory.activity.popup = AppUtils.createPopupWindow(menuLayout, LinearLayout.LayoutParams.MATCH_PARENT, height);
		factory.activity.popup.showAsDropDown(v);
	}
}
