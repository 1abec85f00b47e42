/*
 * Click handler that moves SearchContentActivity's shared position one entry forward and
 * redisplays that entry.
 */
package com.jalletia.zsddq.search;

import android.view.View;

class NextClickListener implements View.OnClickListener {
	final SearchContentActivity activity;

	NextClickListener(SearchContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The position wraps past the end: at position 4 of 5 entries, (4+1)%5 gives 0. entries
		// must be non-empty, since the modulo divides by its size.
		this.activity.position = (this.activity.position + 1)
				% this.activity.entries.size();
		this.activity.showEntry(this.activity.position);
	}
}
