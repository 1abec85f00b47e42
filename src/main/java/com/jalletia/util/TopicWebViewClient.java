/*
 * After the topic's web page finishes loading, builds a TopicReplyView for the item's topic and
 * adds it full width to the given container, with the list item background selector. Each
 * onPageFinished call adds one more reply view.
 */
package com.jalletia.util;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.jalletia.umeng.TopicReplyView;

class TopicWebViewClient extends WebViewClient {

	final TopicDetailView topicView;

	private final TopicDetailView.TopicItem item;

	private final LinearLayout container;

	TopicWebViewClient(TopicDetailView topicView, TopicDetailView.TopicItem item, LinearLayout container) {
		this.topicView = topicView;
		this.item = item;
		this.container = container;
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		View replyView = new TopicReplyView(topicView.getContext(),
				item.topic).buildView(true);
		
		replyView.setBackgroundResource(R.drawable.list_item_bg_selecotr);
		container.addView(replyView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
}
