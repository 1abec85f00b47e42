/*
 * Moves the content activity to the previous record on click. At the start of the current id range
 * it wraps and requeries the range, then it refreshes the page indicator.
 */
package com.jalletia.zsddq.zi_liao;

import android.view.View;

class PrevPageClickListener implements View.OnClickListener {
    final SanJiContentActivity activity;

    PrevPageClickListener(SanJiContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentPosition == activity.minId) {
            // Steps back one place with wrap-around. For example, with totalCount 10 and position
            // 1, (1-2+10)%10+1 = 10. Adding totalCount keeps the dividend non-negative, so % never
            // produces a negative result.
            activity.currentPosition = (activity.currentPosition - 2 + activity.totalCount) % activity.totalCount + 1;
            activity.loadById(activity.currentPosition);
            activity.queryRange(activity.contentView.getData().yiJiName);
        } else {
            activity.loadById(activity.currentPosition - 1);
        }
        activity.updatePageIndicator();
    }
}
