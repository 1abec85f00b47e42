/*
 * Shows a one-item drop-down under the tapped view in ZxjyShiTiListActivity, offering "跳到某页". The
 * popup is stored on the activity so that JumpPagePickerClickListener, attached to that item, can
 * dismiss it before opening the page dialog.
 */
package com.jalletia.zsddq.shiti;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyMenu;
import com.jalletia.zsddq.R;

class JumpPageMenuClickListener implements View.OnClickListener {
  final ZxjyShiTiListActivity.QuestionListLoader2 loader;
  JumpPageMenuClickListener(ZxjyShiTiListActivity.QuestionListLoader2 loader) {
    this.loader = loader;
  }

  @Override
  public void onClick(View view) {      
    // 显示下拉列表
    MyLinearLayout layout = new MyLinearLayout(view.getContext());
    layout.setBackgroundResource(R.drawable.sub_menu_bg);
    // Each menu item is dp150 wide and edit_text_bar_height tall, while the popup itself wraps its
    // content.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.getDimen(R.dimen.dp150), AppUtils.getDimen(R.dimen.edit_text_bar_height));

    MyMenu.MenuItemView item0 = new MyMenu.MenuItemView(view.getContext());
    item0.setText("跳到某页");
    item0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    item0.setCheckable(false);
    item0.setOnClickListener(new JumpPagePickerClickListener(this));
    layout.addView(item0, layoutParams);

    // 创建弹出菜单
    loader.activity.popup = AppUtils.createPopupWindow(layout, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    loader.activity.popup.showAsDropDown(view);
  }
}
