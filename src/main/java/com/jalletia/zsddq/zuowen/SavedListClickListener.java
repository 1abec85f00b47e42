/*
 * Click handler for the Chinese essay list's title button; it opens the saved topic list, with the
 * Chinese TITLE used both in the heading and as the type argument.
 */
package com.jalletia.zsddq.zuowen;

import android.view.View;

import com.jalletia.topic.SavedTopicListActivity;

class SavedListClickListener implements android.view.View.OnClickListener {
    final YWZuoWenListActivity activity;
    
    SavedListClickListener(YWZuoWenListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        SavedTopicListActivity.start(v.getContext(), "已收藏的" + YWZuoWenListActivity.TITLE, YWZuoWenListActivity.TITLE);
    }
}
