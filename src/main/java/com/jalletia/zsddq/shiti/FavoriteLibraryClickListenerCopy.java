/*
 * Opens the question list screen in its saved-questions mode for the current subject. It builds
 * the same extras as the listener used by the other chapter-list activity, for a different
 * activity type.
 */
package com.jalletia.zsddq.shiti;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

class FavoriteLibraryClickListenerCopy implements View.OnClickListener {
	final Copy_2_of_ZxjyShiTiCharpterListActivity activity;

	FavoriteLibraryClickListenerCopy(Copy_2_of_ZxjyShiTiCharpterListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String subject = ApkUtil.getSubjectName();
		Bundle bundle = MyPageActivity.createBundle(subject + "题收藏库");
		// The subject name goes under the url key; in offline mode the list screen passes it to
		// the store query.
		bundle.putString(
				AppUtils.getString(R.string.url),
				subject);
		bundle.putBoolean(
				AppUtils.getString(R.string.type),
				false);
		AppUtils.startActivity(
				v.getContext(),
				TtxsShiTiListActivity.class,
				bundle);
	}
}
