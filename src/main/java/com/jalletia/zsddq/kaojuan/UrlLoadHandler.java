/*
 * A URL interceptor for the paper's web view that answers true for every URL, whatever its
 * address.
 */
package com.jalletia.zsddq.kaojuan;

import com.jalletia.util.MyWebView;

class UrlLoadHandler implements MyWebView.UrlInterceptor
{
	final KaoJuanNeiRongActivity activity;

	UrlLoadHandler(KaoJuanNeiRongActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean shouldIntercept(String url)
	{
		return true;
	}
}
