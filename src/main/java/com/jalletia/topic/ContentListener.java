/*
 * Forwards ContentHelper's boolean change callback to the content activity, turning its
 * full-screen mode on or off.
 */
package com.jalletia.topic;

import com.jalletia.util.ContentHelper;

class ContentListener implements ContentHelper.BoolCallback {
	
	ContentListener(TopicContentActivity activity) {
		this.activity = activity;
	}

	final TopicContentActivity activity;
	
	@Override
	public void onChanged(boolean enabled) {
		activity.setFullScreen(enabled);
	}
}
