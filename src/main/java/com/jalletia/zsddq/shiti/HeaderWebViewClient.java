/*
 * When a row's question WebView finishes loading, this resets it to full width and wrap-content
 * height so the row is laid out again around the loaded question.
 */
package com.jalletia.zsddq.shiti;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

class HeaderWebViewClient extends WebViewClient {
  final TtxsShiTiListActivity.QuestionItemView holder;
  HeaderWebViewClient(TtxsShiTiListActivity.QuestionItemView holder) {
    this.holder = holder;
  }
  @Override
  public void onPageFinished(WebView view, String url) {
    holder.questionWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    super.onPageFinished(view, url);
  }
}
