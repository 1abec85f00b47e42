/*
 * Click handler for the English essay list's title button; it opens the saved topic list, with the
 * English TITLE used both in the heading and as the type argument.
 */
package com.jalletia.zsddq.zuowen;

import android.view.View;

import com.jalletia.topic.SavedTopicListActivity;

class EnglishSavedClickListener implements android.view.View.OnClickListener {
    final YYZuoWenListActivity activity;
    
    EnglishSavedClickListener(YYZuoWenListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        SavedTopicListActivity.start(v.getContext(), "已收藏的" + YYZuoWenListActivity.TITLE, YYZuoWenListActivity.TITLE);
    }
}
