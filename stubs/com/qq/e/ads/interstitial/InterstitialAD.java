// Stand-in for the GDT ad SDK's interstitial: there is no ad server here, so every load reports
// no ad and nothing is shown.
package com.qq.e.ads.interstitial;

import android.app.Activity;

public class InterstitialAD {
	private InterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId) {
	}

	public void setADListener(InterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		if (listener != null)
			listener.onNoAD(0);
	}

	public void show() {
	}
}
