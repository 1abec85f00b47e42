/*
 * Only afterTextChanged acts. It loads the new text through the owner's loader when searching is
 * on and the text is not empty, so emptying the field starts no search. Every change of text
 * starts its own load.
 */
package com.jalletia.video;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the typed text as it changes, while searching is on.
 */
class SearchInputWatcher implements TextWatcher {
	final VideoSearchView owner;

	SearchInputWatcher(VideoSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (owner.searchEnabled && s.length() > 0)
			owner.loader.load(s.toString());
	}
}
