/*
 * On confirm, deletes the row's record by id, then re-queries the activity's current type and
 * owner and replaces the list contents; cancel does nothing.
 */
package com.jalletia.zsddq.memorandum;

import com.jalletia.dialog.MyNewDialog;

class DeleteRecordConfirmListener implements MyNewDialog.OnConfirmListener {
	
	final DeleteRecordClickListener deleteClick;
	
	DeleteRecordConfirmListener(DeleteRecordClickListener deleteClick) {
		this.deleteClick = deleteClick;
	}
	@Override
	public void onConfirm() {
		deleteClick.itemView.activity.records.deleteRecord(deleteClick.itemView.item.id);
		// Re-querying instead of dropping one item keeps the list in the table's newest-first
		// order.
		deleteClick.itemView.activity.recordList.setItems(
				deleteClick.itemView.activity.records.queryRecords(
						deleteClick.itemView.activity.recordType,
						deleteClick.itemView.activity.ownerId));
	}
	@Override
	public void onCancel() {
	}
}
