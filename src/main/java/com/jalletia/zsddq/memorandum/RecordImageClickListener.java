/*
 * Opens the activity's shared image preview at the tapped position with the row's current images;
 * taps before the row's first bind, while images is null, do nothing.
 */
package com.jalletia.zsddq.memorandum;

import android.view.View;
import android.widget.AdapterView;

class RecordImageClickListener implements AdapterView.OnItemClickListener {
	
	final MemorandumRecordListActivity.RecordItemView itemView;
	
	RecordImageClickListener(MemorandumRecordListActivity.RecordItemView itemView) {
		this.itemView = itemView;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (itemView.images != null) {
			itemView.activity.imagePreview.setImages(itemView.images, position);
			itemView.activity.imagePreview.show();
		}
	}
	
}
