/*
 * Opens the shop either in the installed shop app by its id or as a web page, depending on whether
 * that package is installed.
 */
package com.jalletia.shop;

import android.view.View;

import com.jalletia.util.AppUtils;

/**
 * 进入官方店铺: the shop in the Taobao app when it is installed, else the shop's web page.
 */
class EnterShopClickListener implements View.OnClickListener {
  /**
   * Passed as the intent data of openTaobaoShop.
   */
  final String shopId;
  final String shopUrl;

  EnterShopClickListener(TaoBaoBabyListActivity.NoticeView notice, String shopId, String shopUrl) {
    this.shopId = shopId;
    this.shopUrl = shopUrl;
  }

  @Override
  public void onClick(View v) {
    // Checking the package first keeps openTaobaoShop from starting an explicit component that is
    // not installed.
    if (AppUtils.isAppInstalled(v.getContext(), "com.taobao.taobao")) {
      TaoBaoBabyListActivity.openTaobaoShop(shopId);
    } else {
      AppUtils.openUrl(shopUrl);
    }
  }
}
