/*
 * Each tap advances the pager one page and, on that pager's first tap only, shows a swipe hint.
 */
package com.jalletia.viewpager;

import android.view.View;

import com.jalletia.util.ToastUtil;

class TapPageListener implements View.OnClickListener {
    final MyPageViewPager pager;
    TapPageListener(MyPageViewPager pager) {
        this.pager = pager;
    }
    @Override
    public void onClick(View v) {
        pager.nextPage();
        if (!pager.swipeTipShown) {
            pager.swipeTipShown = true;
            String tip = "手指滑动屏幕能前后翻页哦~";
            ToastUtil.show(pager.getContext(), tip);
        }
    }
}
