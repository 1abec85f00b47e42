/*
 * Handles a submit from the album search bar: it searches the trimmed input with the bar's stored
 * category as prefix, or shows a toast when the input is empty.
 */
package com.jalletia.zsddq.video;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtil;
import com.jalletia.util.ToastUtil;

class SearchSubmitListener implements MyEditText.SubmitListener {

	final ZsddqVideoSearchActivity.VideoSearchView2 searchView;

	SearchSubmitListener(ZsddqVideoSearchActivity.VideoSearchView2 searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onSubmit() {
		// Trimming first means input made only of spaces counts as empty.
		String keyword = searchView.getEditText().getInputText().trim();
		if (StringUtil.isEmpty(keyword)) {
			ToastUtil.show(searchView.getContext(), "搜索内容不能为空哦");
		} else {
			searchView.searchKeyword(keyword);
		}
	}
}
