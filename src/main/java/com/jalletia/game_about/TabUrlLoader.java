/*
 * Loads a fixed URL into a tab's web view when the tab is selected with the force flag, so the
 * tab's view must be a MyWebView.
 */
package com.jalletia.game_about;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.util.MyWebView;

class TabUrlLoader implements MyTabHost.OnTabSelectListener
{
	private final String url;

	TabUrlLoader(String url)
	{
		this.url = url;
	}

	@Override
	public void onTabSelected(View view, int position, boolean isForce)
	{
		if (isForce)
		{
			((MyWebView) view).loadUrl(url);
		}
	}
}
