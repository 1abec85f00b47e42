/*
 * On submit, reruns the search activity's list with the box's text, without trimming it or
 * checking for empty input.
 */
package com.jalletia.topic;

import com.jalletia.util.MyEditText;

class SearchSubmitListener implements MyEditText.SubmitListener {
	
	SearchSubmitListener(TopicSearchActivity activity) {
		this.activity = activity;
	}

	final TopicSearchActivity activity;
	
	@Override
	public void onSubmit() {
		activity.searchList.searchKeyword(activity.searchBar.getEditText().getInputText());
	}
}
