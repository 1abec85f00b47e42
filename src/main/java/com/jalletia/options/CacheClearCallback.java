/*
 * Refreshes the general cache row once MyCacheManager reports the clear finished, re-reading the
 * CACHE_OTHER size into the row's instruction text.
 */
package com.jalletia.options;

import com.jalletia.options.OptionsHelper.OptionItemView;
import com.jalletia.util.MyCacheManager;

class CacheClearCallback implements MyCacheManager.ClearCallback {
  final CacheClearClickListener parent;
  private final OptionItemView row;

  CacheClearCallback(CacheClearClickListener parent, OptionItemView row) {
    this.parent = parent;
    this.row = row;
  }

  @Override
  public void onCleared() {
    SetupOptions.setCacheSizeText(row, MyCacheManager.CacheType.CACHE_OTHER);
  }
}
