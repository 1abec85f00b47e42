/*
 * Keeps the ad it was built for and calls show on it once it has loaded; when no ad arrives, the
 * error code is ignored.
 */
package com.jalletia.advertise;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;

/**
 * Shows the interstitial as soon as it has arrived.
 */
class InterstitialListener implements InterstitialADListener {
	private final InterstitialAD ad;

	InterstitialListener(InterstitialAD ad) {
		this.ad = ad;
	}

	@Override
	public void onADReceive() {
		ad.show();
	}

	@Override
	public void onNoAD(int errorCode) {
	}
}
