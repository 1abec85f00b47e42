// Stand-in for the GDT ad SDK's splash ad: there is no ad server here, so it shows nothing and
// reports no ad at once.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashAD {
	public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
		listener.onNoAD(0);
	}
}
