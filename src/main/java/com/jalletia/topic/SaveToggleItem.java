/*
 * Save toggle for the open topic. Switching it on stores the activity's current topic, switching
 * it off deletes it, and each case shows a toast.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.jalletia.util.AppUtils;

class SaveToggleItem extends TopicSaveItem {
	
	SaveToggleItem(TopicContentActivity.TopicWebView webView, Context context) {
		super(context);
		this.webView = webView;
	}

	final TopicContentActivity.TopicWebView webView;
	
	@Override
	public void onSavedChanged(boolean isSaved) {
		// Does nothing before a topic has been shown.
		if (webView.getActivity().currentTopic != null) {
			// The author field is overwritten with the activity's topic type before storing or
			// deleting.
			webView.getActivity().currentTopic.author = webView.getActivity().topicType;
			if (isSaved) {
				TopicStore.save(webView.getActivity().currentTopic);
				ToastUtil.show(webView.getActivity(), AppUtils.getString(R.string.save_ok));
			} else {
				TopicStore.delete(webView.getActivity().currentTopic);
				ToastUtil.show(webView.getActivity(), AppUtils.getString(R.string.unsave_ok));
			}
		}
	}
}
