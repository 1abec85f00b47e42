package com.jalletia.shop;

import android.view.View;

class EnterShopClickListener implements View.OnClickListener {
  final String shopId;

  EnterShopClickListener(TaoBaoBabyListActivity.NoticeView notice, String shopId) {
    this.shopId = shopId;
  }

  @Override
  public void onClick(View v) {
    TaoBaoBabyListActivity.openTaobaoShop(shopId);
  }
}
