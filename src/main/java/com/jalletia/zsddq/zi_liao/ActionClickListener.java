package com.jalletia.zsddq.zi_liao;

import android.view.View;

/**
 * Switches the font size of the page shown in the content web view.
 */
class ActionClickListener implements View.OnClickListener {
    final SanJiContentActivity activity;

    ActionClickListener(SanJiContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentView.getContentWeb().toggleFontSize();
    }
}
