/*
 * Adds every result now in the list to the collection that the save button writes out.
 */
package com.jalletia.video;

import android.view.View;

/**
 * 收集: the results shown join the collected videos.
 */
class SaveToggleListener implements View.OnClickListener {
	final VideoSearchView owner;

	SaveToggleListener(VideoSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.savedItems.addAll(owner.listView.items);
	}
}
