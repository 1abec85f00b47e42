/*
 * Submits the edit view's content when the title save button is tapped; SaveResultCallback decides
 * what happens next.
 */
package com.jalletia.zsddq.memorandum;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	
	final MemorandumRecordEditActivity activity;
	
	SaveClickListener(MemorandumRecordEditActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.feedView.submit(new SaveResultCallback(this));
	}
}
