/*
 * Opens the record edit screen for a result when the list's add button is tapped, so the list
 * activity's onActivityResult can store the saved record.
 */
package com.jalletia.zsddq.memorandum;

import android.os.Bundle;
import android.view.View;

import com.jalletia.util.AppUtils;

class AddRecordClickListener implements View.OnClickListener {
	final MemorandumRecordListActivity activity;
	
	AddRecordClickListener(MemorandumRecordListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Bundle data = MemorandumRecordEditActivity.createBundle("新增记录");
		AppUtils.startActivityForResult(activity, MemorandumRecordEditActivity.class, data, MemorandumRecordEditActivity.REQUEST_EDIT);
	}
}
