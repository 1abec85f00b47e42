/*
 * Hides the soft keyboard on any focus change after which the owner's inner edit text no longer
 * has focus.
 */
package com.jalletia.util;

import android.view.View;

class EditTextFocusListener implements View.OnFocusChangeListener{
	
	final MyEditText owner;
	EditTextFocusListener(MyEditText owner){
		this.owner=owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(!owner.editText.hasFocus()){
			new SoftInputHelper(v.getContext()).hideSoftInput(owner.editText);
		}
	}
}
