/*
 * Forwards a click to the owning activity, which loads the textbooks for the category fixed when
 * this listener was built.
 */
package com.jalletia.zsddq.shiti;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final Copy_2_of_ZxjyShiTiCharpterListActivity activity;
	private final String gkCategory;

	ActionClickListener(Copy_2_of_ZxjyShiTiCharpterListActivity activity,
			String gkCategory) {
		super();
		this.activity = activity;
		this.gkCategory = gkCategory;
	}

	@Override
	public void onClick(View v) {
		activity.loadTextbooks(gkCategory);
	}
}
