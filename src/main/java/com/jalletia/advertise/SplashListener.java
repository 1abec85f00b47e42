/*
 * Forwards the three splash SDK callbacks to an optional MyAd.AdListener and does nothing when it
 * is null; the SDK error code is dropped.
 */
package com.jalletia.advertise;

import com.qq.e.ads.splash.SplashADListener;

class SplashListener implements SplashADListener {
	private final MyAd.AdListener listener;

	SplashListener(MyAd.AdListener listener) {
		this.listener = listener;
	}

	@Override
	public void onNoAD(int errorCode) {
		if (listener != null)
			listener.onNoAd();
	}

	@Override
	public void onADPresent() {
		if (listener != null)
			listener.onPresent();
	}

	@Override
	public void onADDismissed() {
		if (listener != null)
			listener.onDismissed();
	}
}
