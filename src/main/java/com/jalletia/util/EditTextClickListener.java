/*
 * A click moves focus to the owning MyEditText, then fires its submit listener if one is set.
 */
package com.jalletia.util;

import android.view.View;

class EditTextClickListener implements View.OnClickListener {
	
	
	final MyEditText owner;
	EditTextClickListener(MyEditText owner){
		this.owner=owner;
	}
	
	
	@Override
	public void onClick(View v) {
		owner.requestFocus();
		if(owner.submitListener!=null){
			owner.submitListener.onSubmit();
		}
	}
}
