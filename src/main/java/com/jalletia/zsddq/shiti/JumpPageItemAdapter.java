/*
 * Provides the page-number grid in the ZxjyShiTiListActivity jump-to-page dialog; tapping a number
 * records it as the activity's pageOffset, loads that page and closes the dialog.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

class JumpPageItemAdapter extends TtxsShiTiListActivity.NumberGridView {
  final JumpPagePickerClickListener picker;
  JumpPageItemAdapter(JumpPagePickerClickListener picker, Context context) {
    super(context);
    this.picker = picker;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    int page = (Integer)getItemAtPosition(position);
    picker.menu.loader.activity.pageOffset = page;
    String tempUrl = picker.menu.loader.activity.url;
    if (page > 1) {
      // Pages after the first add a page query parameter, so base URL "u" and page 3 give
      // "u&page=3"; page 1 loads the base URL as is.
      tempUrl = String.format("%s&page=%d", tempUrl, page);
      picker.menu.loader.load(tempUrl);
    }else {
      picker.menu.loader.load(tempUrl);
    }
    picker.menu.loader.activity.dialog.dismiss();
    // Cleared after dismissal so the activity no longer holds the closed dialog.
    picker.menu.loader.activity.dialog = null;
  }
}
