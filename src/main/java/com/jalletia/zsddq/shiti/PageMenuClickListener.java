/*
 * Shows the TtxsShiTiListActivity drop-down. It has a "跳到某页" item, added only when the activity is
 * online, and an answer toggle item that is always present. The popup is stored on the activity so
 * PagePickerClickListener and ToggleAnswerMenuClickListener can dismiss it and clear the field.
 */
package com.jalletia.zsddq.shiti;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyMenu;
import com.jalletia.zsddq.R;

/**
 * Builds the drop-down menu for the question list, anchored under the header button.
 */
class PageMenuClickListener implements View.OnClickListener {
  final TtxsShiTiListActivity.QuestionListLoader loader;
  PageMenuClickListener(TtxsShiTiListActivity.QuestionListLoader loader) {
    this.loader = loader;
  }
  @Override
  public void onClick(View view) {      
    // 显示下拉列表
    MyLinearLayout layout = new MyLinearLayout(view.getContext());
    layout.setBackgroundResource(R.drawable.sub_menu_bg);
    // Each item is dp150 wide and edit_text_bar_height tall.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.getDimen(R.dimen.dp150), AppUtils.getDimen(R.dimen.edit_text_bar_height));

    MyMenu.MenuItemView item0 = new MyMenu.MenuItemView(view.getContext());
    item0.setText("跳到某页");
    item0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    item0.setCheckable(false);
    item0.setOnClickListener(new PagePickerClickListener(this));
    // When offline, item0 is still built but never added, so the menu holds only the answer
    // toggle.
    if (loader.activity.isOnline) {
      layout.addView(item0, layoutParams);
    }

    MyMenu.MenuItemView item1 = new MyMenu.MenuItemView(view.getContext());
    item1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    // The label is taken from the current showAnswer value each time the menu opens.
    item1.setText(TtxsShiTiListActivity.answerToggleLabel(loader.activity.showAnswer));
    item1.setCheckable(false);
    item1.setOnClickListener(new ToggleAnswerMenuClickListener(this));

    layout.addView(item1, layoutParams);

    // 创建弹出菜单
    loader.activity.popup = AppUtils.createPopupWindow(layout, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    loader.activity.popup.showAsDropDown(view);
  }
}
