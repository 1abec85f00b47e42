/*
 * Asks for confirmation before deleting the notebook shown in one grid cell; the cell view is kept
 * so the confirm listener can read its name and activity.
 */
package com.jalletia.zsddq.memorandum;

import android.view.View;

import com.jalletia.dialog.ListDialog;
import com.jalletia.dialog.MyNewDialog;

class DeleteTypeClickListener implements View.OnClickListener {
	
	final MemorandumTypeGridActivity.TypeItemView typeItem;
	
	DeleteTypeClickListener(MemorandumTypeGridActivity.TypeItemView typeItem) {
		this.typeItem = typeItem;
	}
	
	@Override
	public void onClick(View v) {
		MyNewDialog dialog = ListDialog.createConfirmDialog("确定删除该记事本吗？", new DeleteTypeConfirmListener(this));
		dialog.show();
	}
	
}
