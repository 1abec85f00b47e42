// Stand-in for the GDT ad SDK's splash listener.
package com.qq.e.ads.splash;

public interface SplashADListener {
	void onNoAD(int errorCode);

	void onADPresent();

	void onADDismissed();
}
