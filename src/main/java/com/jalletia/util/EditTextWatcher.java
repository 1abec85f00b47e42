/*
 * Reports each completed edit in the search bar to a TextChangeListener, passing the bar's input
 * text rather than the Editable it receives; a null callback ignores all changes.
 */
package com.jalletia.util;

import android.text.Editable;
import android.text.TextWatcher;

class EditTextWatcher implements TextWatcher{
	
	final MyEditText.SearchBar owner;
	private final MyEditText.TextChangeListener callback;
	
	EditTextWatcher(MyEditText.SearchBar owner,MyEditText.TextChangeListener callback){
		this.owner=owner;
		this.callback=callback;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(callback!=null){
			callback.onTextChange(owner.editText.getInputText());
		}
	}
}
