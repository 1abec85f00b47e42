/*
 * Asks for confirmation before deleting the record shown in one list row; the row view is kept so
 * the confirm listener can reach its record and activity.
 */
package com.jalletia.zsddq.memorandum;

import android.view.View;

import com.jalletia.dialog.ListDialog;
import com.jalletia.dialog.MyNewDialog;

class DeleteRecordClickListener implements View.OnClickListener {

	final MemorandumRecordListActivity.RecordItemView itemView;
	
	DeleteRecordClickListener(MemorandumRecordListActivity.RecordItemView itemView) {
		this.itemView = itemView;
	}
	
	@Override
	public void onClick(View v) {
		MyNewDialog dialog = ListDialog.createConfirmDialog("确定删除该记录吗？", new DeleteRecordConfirmListener(this));
		dialog.show();
	}
	
}
