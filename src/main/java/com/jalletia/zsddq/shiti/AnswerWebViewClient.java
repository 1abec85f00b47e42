/*
 * Resizes a question row's answer WebView to its content once its page has finished loading.
 */
package com.jalletia.zsddq.shiti;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

class AnswerWebViewClient extends WebViewClient {
  /**
   * The row whose answerView is resized when loading ends.
   */
  final ShiTiListActivity.QuestionItemView holder;
  AnswerWebViewClient(ShiTiListActivity.QuestionItemView holder) {
    this.holder = holder;
  }
  @Override
  public void onPageFinished(WebView view, String url) {
    // The answer view takes its content's height once loaded.
    holder.answerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    // The layout is changed first, then the WebViewClient's own handling runs.
    super.onPageFinished(view, url);
  }
}
