/*
 * After each page load in ContentView's web view, scrolls the surrounding ScrollView back to the
 * top, so a newly bound row does not open at the previous row's scroll position.
 */
package com.jalletia.zsddq.util;

import android.webkit.WebView;

import com.jalletia.util.MyWebView;

class WebScrollListener implements MyWebView.OnPageFinishedListener {
    final ContentView owner;

    WebScrollListener(ContentView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        owner.scroller.scrollTo(0, 0);
    }

}
