/*
 * Click handler that moves SearchContentActivity's shared position one entry back and redisplays
 * that entry, wrapping from the first entry to the last.
 */
package com.jalletia.zsddq.search;

import android.view.View;

class PrevClickListener implements View.OnClickListener {
	final SearchContentActivity activity;

	PrevClickListener(SearchContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int len = this.activity.entries.size();
		// Adding len keeps the left operand non-negative, because Java's % keeps the sign of the
		// dividend: at position 0 of 5, (0-1+5)%5 gives 4 rather than -1.
		this.activity.position = (this.activity.position - 1 + len) % len;
		this.activity.showEntry(this.activity.position);
	}
}
