/*
 * Opens TtxsShiTiListActivity for the current subject's "题收藏库" list when clicked.
 */
package com.jalletia.zsddq.shiti;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.zsddq.util.ApkUtil;

class FavoriteLibraryClickListener2 implements View.OnClickListener {
  final MyPageActivity activity;
  FavoriteLibraryClickListener2(MyPageActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) { // 题收藏库
		String subjectName = ApkUtil.getSubjectName();
		Bundle b = MyPageActivity.createBundle(subjectName + "题收藏库");
		// The url entry carries the subject name itself rather than an address, and the type flag
		// is set to false.
		b.putString(AppUtils.getString(R.string.url), subjectName);
		b.putBoolean(AppUtils.getString(R.string.type), false);
		AppUtils.startActivity(v.getContext(), TtxsShiTiListActivity.class, b);
  }
}
