/*
 * Click handler for the general cache row; each click clears the CACHE_OTHER cache and hands
 * MyCacheManager a CacheClearCallback that updates this same row afterwards.
 */
package com.jalletia.options;

import android.view.View;

import com.jalletia.activity.MyActivity;
import com.jalletia.options.OptionsHelper.OptionItemView;
import com.jalletia.util.MyCacheManager;

class CacheClearClickListener implements View.OnClickListener {
  final private MyActivity activity;
  private final OptionItemView row;

  CacheClearClickListener(MyActivity activity, OptionItemView row) {
    this.activity = activity;
    this.row = row;
  }

  @Override
  public void onClick(View v) {
    MyCacheManager.clearCache(activity, new CacheClearCallback(this, row), MyCacheManager.CacheType.CACHE_OTHER);
  }
}
