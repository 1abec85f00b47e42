/*
 * When a row's answer WebView finishes loading, this resets it to full width and wrap-content
 * height so the row is laid out again around the loaded answer.
 */
package com.jalletia.zsddq.shiti;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

class FooterWebViewClient extends WebViewClient {
  final TtxsShiTiListActivity.QuestionItemView holder;
  FooterWebViewClient(TtxsShiTiListActivity.QuestionItemView holder) {
    this.holder = holder;
  }
  @Override
  public void onPageFinished(WebView view, String url) {
    holder.answerWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    super.onPageFinished(view, url);
  }
}
