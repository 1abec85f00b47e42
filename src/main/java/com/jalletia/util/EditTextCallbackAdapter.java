/*
 * Passes a submit event from MyEditText on as a search callback, with the search bar's current
 * input text; a null callback makes submit do nothing.
 */
package com.jalletia.util;

class EditTextCallbackAdapter implements MyEditText.SubmitListener{
	
	final MyEditText.SearchBar owner;
	private final MyEditText.SearchBar.SearchListener callback;
	
	EditTextCallbackAdapter(MyEditText.SearchBar owner,MyEditText.SearchBar.SearchListener callback){
		this.owner=owner;
		this.callback=callback;
	}

	@Override
	public void onSubmit() {
		if(callback!=null){
			callback.onSearch(owner.editText.getInputText());
		}
	}
}
