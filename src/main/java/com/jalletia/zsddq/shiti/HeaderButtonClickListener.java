/*
 * Builds and shows the question list's header drop-down menu. It has a page-jump item that opens a
 * grid of page numbers in a ListDialog, and a toggle that flips and saves the show-answer setting,
 * then refreshes the list. The popup and dialog are stored on the activity, and each click
 * replaces the ones stored before.
 */
package com.jalletia.zsddq.shiti;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.jalletia.dialog.ListDialog;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyMenu;
import com.jalletia.util.PrefsUtils;
import com.jalletia.zsddq.R;

import java.util.ArrayList;

/**
 * The header button's menu under it: "跳到某页" (paged lists only) and the answer toggle for every
 * row.
 */
class HeaderButtonClickListener implements View.OnClickListener {
  final ShiTiListActivity.QuestionListLoader loader;
  HeaderButtonClickListener(ShiTiListActivity.QuestionListLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onClick(View view) {
    // The loader's context must be a ShiTiListActivity; any other context makes this cast throw
    // ClassCastException.
    final ShiTiListActivity activity = (ShiTiListActivity) loader.getContext();
    MyLinearLayout layout = new MyLinearLayout(activity);
    layout.setBackgroundResource(R.drawable.sub_menu_bg);
    // Every item is the same fixed size: dp150 wide and one edit-text bar high.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.getDimen(R.dimen.dp150), AppUtils.getDimen(R.dimen.edit_text_bar_height));

    MyMenu.MenuItemView jump = new MyMenu.MenuItemView(activity);
    jump.setText("跳到某页");
    jump.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    jump.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // The menu closes before the dialog opens, so the two are never shown together.
        activity.popupWindow.dismiss();
        // Pages 1..lastPage, four to a row.
        ArrayList<Integer> pages = new ArrayList<Integer>();
        // With lastPage 10 the grid has rows of 4, 4 and 2; with lastPage 0 it is empty.
        for (int i = 1; i <= activity.lastPage; i++) {
          pages.add(i);
        }
        // An inner class of the activity, so it is created through the activity instance.
        ShiTiListActivity.PageNumberGrid grid = activity.new PageNumberGrid(activity);
        grid.setItems(pages, 4);
        activity.dialog = new ListDialog();
        activity.dialog.setContent(grid);
        activity.dialog.show();
      }
    });
    // The jump item is always built, but it is only added to lists that are paginated.
    if (activity.isPaginated) {
      layout.addView(jump, layoutParams);
    }

    MyMenu.MenuItemView toggle = new MyMenu.MenuItemView(activity);
    // The label shows the current setting, and the toggle flips it.
    toggle.setText(activity.answerToggleLabel(activity.showAnswer));
    toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    toggle.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Applies to every row and is kept for the next visit.
        activity.showAnswer = !activity.showAnswer;
        PrefsUtils.putBoolean(ShiTiListActivity.SHOW_ANSWER_KEY, activity.showAnswer);
        // The list is refreshed after the flag changes, so the rows rebind with the new value.
        loader.getList().refresh();
        activity.popupWindow.dismiss();
      }
    });
    layout.addView(toggle, layoutParams);

    // The popup is wrapped to its items and anchored below the tapped header button.
    activity.popupWindow = AppUtils.createPopupWindow(layout, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    activity.popupWindow.showAsDropDown(view);
  }
}
