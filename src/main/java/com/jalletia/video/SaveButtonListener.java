/*
 * Writes each collected video to the favourites, then empties the collection so a second tap saves
 * nothing again.
 */
package com.jalletia.video;

import android.view.View;

/**
 * 保存: the collected videos go to the favourites.
 */
class SaveButtonListener implements View.OnClickListener {
	final VideoSearchView owner;

	SaveButtonListener(VideoSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		for (VideoSearcher.VideoItem item : owner.savedItems)
			FavoriteStore.save(item);
		owner.savedItems.clear();
	}
}
