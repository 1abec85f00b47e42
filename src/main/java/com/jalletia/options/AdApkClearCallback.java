/*
 * Refreshes an options row after the ad-download cache is cleared, rewriting its instruction text
 * with the newly measured ad cache size.
 */
package com.jalletia.options;

import com.jalletia.options.OptionsHelper.OptionItemView;
import com.jalletia.util.MyCacheManager;

class AdApkClearCallback implements MyCacheManager.ClearCallback {
  final AdApkClearClickListener parent;
  private final OptionItemView row;

  AdApkClearCallback(AdApkClearClickListener parent, OptionItemView row) {
    this.parent = parent;
    this.row = row;
  }

  @Override
  public void onCleared() {
    SetupOptions.setAdApkSizeText(row);
  }
}
