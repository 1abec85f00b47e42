/*
 * Web view URL hook that turns .apk links into direct downloads.
 */
package com.jalletia.game_about;

import android.content.Context;

import com.jalletia.util.MyWebView;
import com.jalletia.util.AppUtils;
import com.umeng.analytics.f;

class DownloadLinkHandler implements MyWebView.UrlInterceptor
{
	private final Context context;

	DownloadLinkHandler(Context context)
	{
		this.context = context;
	}

	@Override
	public boolean shouldIntercept(String url)
	{
		boolean result;
		// 拦截 apk 链接并直接下载
		if (url.endsWith(".apk"))
		{
			// Starts the download and returns true to claim the URL. The suffix test is exact, so
			// 'x.APK' or 'x.apk?v=2' passes through unclaimed.
			f.b(context, "ad_package_download");
			AppUtils.download(url);
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}
}
