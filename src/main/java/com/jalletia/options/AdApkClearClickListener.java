/*
 * Click handler for the ad apk row: each click asks MyCacheManager to clear the CAHCE_AD cache and
 * passes a fresh AdApkClearCallback bound to the same row, so that row's size text is rewritten
 * when the clear reports back.
 */
package com.jalletia.options;

import android.view.View;

import com.jalletia.activity.MyActivity;
import com.jalletia.options.OptionsHelper.OptionItemView;
import com.jalletia.util.MyCacheManager;

class AdApkClearClickListener implements View.OnClickListener {
  final private MyActivity activity;
  private final OptionItemView row;

  AdApkClearClickListener(MyActivity activity, OptionItemView row) {
    this.activity = activity;
    this.row = row;
  }

  @Override
  public void onClick(View v) {
    MyCacheManager.clearCache(activity, new AdApkClearCallback(this, row), MyCacheManager.CacheType.CAHCE_AD);
  }
}
