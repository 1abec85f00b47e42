/*
 * Fetches a URL's text and hands it to the subclass's parseResult along with the page number.
 */
package com.jalletia.shop;

import android.content.Context;

import com.jalletia.util.HttpHelper;
import com.jalletia.util.UrlListLoadder;

/**
 * A list whose items parseResult reads from the text of the page at a URL, as it is served.
 */
public abstract class UrlWebViewListLoader extends UrlListLoadder {
  public UrlWebViewListLoader(Context context) {
    super(context);
  }

  public abstract Object parseResult(String html, int page);

  @Override
  public Object loadData(String url, int page) {
    // A failed fetch returns null without calling parseResult, so parsers never receive null text.
    String html = HttpHelper.get(url, null);
    return html == null ? null : parseResult(html, page);
  }
}
