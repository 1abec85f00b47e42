// Stand-in for the GDT ad SDK's banner listener.
package com.qq.e.ads.banner;

public interface BannerADListener {
	void onNoAD(int errorCode);

	void onADReceiv();

	void onADOpenOverlay();

	void onADLeftApplication();

	void onADExposure();

	void onADClosed();

	void onADCloseOverlay();

	void onADClicked();
}
