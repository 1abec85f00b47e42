// Stand-in for the GDT ad SDK's banner: there is no ad server here, so it shows nothing and every
// load reports no ad.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
	private BannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
	}

	public void setADListener(BannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		// onNoAD fires inside loadAD, not later after a network request.
		if (listener != null)
			listener.onNoAD(0);
	}

	/**
	 * Reloading would only report no ad again, so no reload is scheduled.
	 */
	public void setRefresh(int seconds) {
	}
}
