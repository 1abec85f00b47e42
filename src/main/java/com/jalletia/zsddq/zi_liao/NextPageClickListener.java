/*
 * Moves the content activity to the next record on click. At the end of the current id range it
 * wraps and requeries the range, and it refreshes the page indicator in both cases.
 */
package com.jalletia.zsddq.zi_liao;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final SanJiContentActivity activity;

    NextPageClickListener(SanJiContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentPosition == activity.maxId) {
            // Wraps around totalCount. For example, with totalCount 10 and position 10, 10 % 10 +
            // 1 = 1, and with position 4 the result is 5; the min/max range is then requeried for
            // the current yiJiName.
            activity.currentPosition = activity.currentPosition % activity.totalCount + 1;
            activity.loadById(activity.currentPosition);
            activity.queryRange(activity.contentView.getData().yiJiName);
        } else {
            activity.loadById(activity.currentPosition + 1);
        }
        activity.updatePageIndicator();
    }
}
