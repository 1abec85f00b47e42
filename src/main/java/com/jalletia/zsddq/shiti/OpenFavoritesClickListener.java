/*
 * Launches TtxsShiTiListActivity for the current subject's "题收藏库" list from the chapter list
 * screen, with the same Bundle contents that FavoriteLibraryClickListener2 builds.
 */
package com.jalletia.zsddq.shiti;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

class OpenFavoritesClickListener implements View.OnClickListener {
  final ZxjyShiTiCharpterListActivity activity;
  OpenFavoritesClickListener(ZxjyShiTiCharpterListActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    String subject = ApkUtil.getSubjectName();
    Bundle b = MyPageActivity.createBundle(subject + "题收藏库");
    // The url entry holds the subject name rather than an address, and the type flag is false.
    b.putString(AppUtils.getString(R.string.url), subject);
    b.putBoolean(AppUtils.getString(R.string.type), false);
    AppUtils.startActivity(v.getContext(), TtxsShiTiListActivity.class, b);
  }
}
