/*
 * Reacts to any change report by telling the activity to show its content, whether or not the
 * result succeeded.
 */
package com.jalletia.video_topic;

import com.jalletia.util.ContentHelper;

class ContentActivityCallback implements ContentHelper.BoolCallback {
    final YKVideoTopicContentActivity activity;
    ContentActivityCallback(YKVideoTopicContentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(boolean resultSuccess) {
        activity.showContent(true);
    }
}
