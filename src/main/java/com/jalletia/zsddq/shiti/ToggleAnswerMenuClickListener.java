/*
 * Flips the list-wide showAnswer setting from the drop-down. It then relabels the item, refreshes
 * the list, saves the value under "shiti_show_answer" and closes the popup.
 */
package com.jalletia.zsddq.shiti;

import android.view.View;

import com.jalletia.util.MyMenu;
import com.jalletia.util.PrefsUtils;

class ToggleAnswerMenuClickListener implements View.OnClickListener {
  final PageMenuClickListener menu;
  ToggleAnswerMenuClickListener(PageMenuClickListener menu) {
    this.menu = menu;
  }
  @Override
  public void onClick(View v) {
    MyMenu.MenuItemView item = (MyMenu.MenuItemView)v;
    menu.loader.activity.showAnswer = !menu.loader.activity.showAnswer;
    item.setText(TtxsShiTiListActivity.answerToggleLabel(menu.loader.activity.showAnswer));
    menu.loader.getList().refresh();
    PrefsUtils.putBoolean("shiti_show_answer", menu.loader.activity.showAnswer);
    // The popup field is nulled by other listeners once dismissed, so it is checked before
    // dismissing.
    if (menu.loader.activity.popup != null) {
      menu.loader.activity.popup.dismiss();
      menu.loader.activity.popup = null;
    }
  }
}
