/*
 * Closes the drop-down menu and opens a ListDialog holding a JumpPageItemAdapter with page numbers
 * 1 to totalPages.
 */
package com.jalletia.zsddq.shiti;

import android.view.View;

import com.jalletia.dialog.ListDialog;

import java.util.ArrayList;

class JumpPagePickerClickListener implements View.OnClickListener {
  final JumpPageMenuClickListener menu;
  JumpPagePickerClickListener(JumpPageMenuClickListener menu) {
    this.menu = menu;
  }
  @Override
  public void onClick(View view) {
    // 关闭菜单
    if (menu.loader.activity.popup != null) {
      menu.loader.activity.popup.dismiss();
      menu.loader.activity.popup = null;
    }

    // 生成页码列表
    ArrayList<Integer> pages = new ArrayList<Integer>();
    // Numbers are 1-based, so totalPages 3 gives [1, 2, 3]; totalPages 0 or less gives an empty
    // grid.
    for (int i = 0; i < menu.loader.activity.totalPages;i++) {
      pages.add(i+1);
    }
    // 弹出对话框
    JumpPageItemAdapter listView = new JumpPageItemAdapter(this, menu.loader.getContext());
    listView.setItems(pages, 4);

    // Stored on the activity so JumpPageItemAdapter can dismiss it once a page is chosen.
    menu.loader.activity.dialog = new ListDialog();
    menu.loader.activity.dialog.setContent(listView);
    menu.loader.activity.dialog.show();
  }
}
