/*
 * On submit, stores the edit box text as typedText on the search bar and runs a new search.
 */
package com.jalletia.video;

import com.jalletia.util.MyEditText;

class SearchSubmitListener implements MyEditText.SubmitListener
{
	final VideoSearchBar owner;

	SearchSubmitListener(VideoSearchBar videoSearchBar)
	{
		owner = videoSearchBar;
	}

	@Override
	public void onSubmit()
	{
		owner.typedText = owner.getEditText().getInputText();
		owner.search();
	}
}
