/*
 * Deletes a notebook row from the type table on confirmation and reloads the grid; cancel does
 * nothing.
 */
package com.jalletia.zsddq.memorandum;

import com.jalletia.dialog.MyNewDialog;
import com.jalletia.util.MyDBManager;

class DeleteTypeConfirmListener implements MyNewDialog.OnConfirmListener {

	final DeleteTypeClickListener deleteListener;
	
	DeleteTypeConfirmListener(DeleteTypeClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}
	@Override
	public void onConfirm() {
		// The row is matched by the name currently shown in the cell plus the owner id; only the
		// type table is touched here, and records of that type stay in the record table.
		String sql = String.format("delete from %s where type = %s and owner = %s",
				MemorandumTypeGridActivity.TABLE_NAME,
				MyDBManager.quote(deleteListener.typeItem.titleView.getText().toString()),
				MyDBManager.quote(deleteListener.typeItem.activity.ownerId));
		MyDBManager.getDatabase().execSQL(sql);
		deleteListener.typeItem.activity.typeGrid.reload();
	}
	@Override
	public void onCancel() {
	}
}
