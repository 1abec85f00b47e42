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
    // Applies to every row: flips showAnswer, relabels the item, redraws the list and saves the
    // value under "shiti_show_answer".
    menu.holder.activity.showAnswer = !menu.holder.activity.showAnswer;
    item.setText(TtxsShiTiListActivity.answerToggleLabel(menu.holder.activity.showAnswer));
    menu.holder.getList().refresh();
    PrefsUtils.putBoolean("shiti_show_answer", menu.holder.activity.showAnswer);
    if (menu.holder.activity.popup != null) {
      menu.holder.activity.popup.dismiss();
      menu.holder.activity.popup = null;
    }
  }
}
