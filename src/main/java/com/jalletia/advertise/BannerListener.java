/*
 * Receives banner SDK callbacks for one GdtAd.BannerAd and adjusts its visibility: a received ad
 * reveals it when shouldShow allows, and a click with ad_download_one on records the click and
 * hides the banner.
 */
package com.jalletia.advertise;

import com.qq.e.ads.banner.BannerADListener;
import com.jalletia.util.ToastUtil;

class BannerListener implements BannerADListener {
		final GdtAd.BannerAd bannerAd;

		BannerListener(GdtAd.BannerAd bannerAd){
			this.bannerAd = bannerAd;
		}
		
		@Override
		public void onNoAD(int errorCode) {}

		@Override
		public void onADReceiv() {
			bannerAd.setShown(GdtAd.BannerAd.shouldShow());
		}

		@Override
		public void onADOpenOverlay() {
		}

		@Override
		public void onADLeftApplication() {
		}

		@Override
		public void onADExposure() {
		}

		@Override
		public void onADClosed() {
		}

		@Override
		public void onADCloseOverlay() {
		}

		@Override
		public void onADClicked() {
			// Defaults to false, so without the remote flag clicks leave the banner visible.
			if(GdtAd.getFlag("ad_download_one", false)){
				ToastUtil.show(bannerAd.getContext(), "广告已关闭");
				GdtAd.BannerAd.markDownloaded();
				bannerAd.setShown(false);
			}
		}
	}
