/*
 * Checks a notebook name typed into the input dialog, inserts it into the type table for the
 * current owner, and reloads the owner's type grid so the new notebook shows up.
 */
package com.jalletia.zsddq.memorandum;

import com.jalletia.dialog.MyNewDialog;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.StringUtil;
import com.jalletia.util.ToastUtil;

class AddTypeDialogListener implements MyNewDialog.OnInputListener {

	final AddTypeClickListener clickListener;
	
	AddTypeDialogListener(AddTypeClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onCancel() {
	}
	@Override
	public boolean onInput(String value) {
		// Empty input inserts nothing and returns true, the same value a successful insert
		// returns.
		if (StringUtil.isEmpty(value))
			return true;
		String sql = String.format("select * from %s where type = %s and owner = %s",
				MemorandumTypeGridActivity.TABLE_NAME, MyDBManager.quote(value), 
				MyDBManager.quote(clickListener.activity.ownerId));
		// A name this owner already uses shows a toast and returns false, so names are unique per
		// owner, not across owners.
		if (MyDBManager.exists(sql)) {
			ToastUtil.show(clickListener.activity,
					"同名记事本已存在啦");
			return false;
		}
		sql = String.format("insert into %s (type, owner) values (%s, %s)",
				MemorandumTypeGridActivity.TABLE_NAME, MyDBManager.quote(value), 
				MyDBManager.quote(clickListener.activity.ownerId));
		MyDBManager.getDatabase().execSQL(sql);
		// Reload re-runs the owner's query, so the new row appears in the grid.
		clickListener.activity.typeGrid.reload();
		return true;
	}
}
