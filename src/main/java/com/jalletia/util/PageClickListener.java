/*
 * A click reloads the navigator's current page, passing pageState.current and 1 to loadPage.
 */
package com.jalletia.util;

import android.view.View;

class PageClickListener implements View.OnClickListener{
	
	final PageNavigator owner;
	
	PageClickListener(PageNavigator owner){
		this.owner=owner;
	}
	

	@Override
	public void onClick(View v) {
		owner.loadPage(owner.pageState.current, 1);
	}
}
