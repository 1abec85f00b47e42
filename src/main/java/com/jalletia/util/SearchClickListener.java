/*
 * Passes the search box's current text to searchListener if one is set, and hides the soft
 * keyboard whether or not a listener exists.
 */
package com.jalletia.util;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

	final SearchInputer inputer;

	SearchClickListener(SearchInputer input) {
		this.inputer = input;
	}

	@Override
	public void onClick(View v) {
		if (inputer.searchListener != null) {
			inputer.searchListener.onSearch(inputer.editText.getText().toString());
		}
		inputer.editText.hideSoftInput();
	}

}
