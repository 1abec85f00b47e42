/*
 * Connects the GDT ad SDK to MyAd's key and flag logic. showInterstitial and showSplash start SDK
 * ads when their flags allow. BannerAd is a layout that loads a BannerView and, with
 * ad_download_one on, stays hidden once a click has been recorded. That click record is a static
 * status backed by a preference holding the click's date, and every BannerAd shares it.
 */
package com.jalletia.advertise;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashAD;
import com.jalletia.base.AppContext;
import com.jalletia.util.AppUtils;
import com.jalletia.util.PrefsUtils;

public class GdtAd extends MyAd {
	
    public static void initConfig(AdConfig config){
    	MyAd.applyConfig(config);
		// Overwriting the stored date and resetting status makes isDownloaded reread preferences
		// on its next call.
		PrefsUtils.putString(getLastAdKey(), "");
		BannerAd.resetStatus();
    }
    
    public static AdType getAdType(){
    	return AdType.TYPE_GDT;
    }

	public static String getLastAdKey() {
		return "last_ad" + AppContext.getKeySuffix();
	}
	
	public static boolean showInterstitial(Activity context) {
		if (!isScreenAdEnabled()) return false;
		InterstitialAD ad = new InterstitialAD(context,
				getAdKeyA(getAdType()), getAdKeySone(getAdType()));
		ad.setADListener(new InterstitialListener(ad));
		ad.loadAD();
		return true;
	}

	public static boolean showSplash(Activity context, ViewGroup parent,
			final String keyA, final String keyB, AdListener listener) {
		if (!isSplashAdEnabled()) return false;
		
		new SplashAD(context, parent, keyA, keyB, new SplashListener(listener));
		return true;
	}

	/**
	 * 横幅广告控件
	 */
	public static class BannerAd extends BannerLayout {

		private enum BannerStatus {
			STATUS_DOWNLOADED,STATAUS_UNDOWNLOAD,STATUS_UNKNOWN
		}
		
		/**
		 * Process-wide cache of the preference check; UNKNOWN makes isDownloaded compare the
		 * stored date with today's.
		 */
		private static BannerStatus status = BannerStatus.STATUS_UNKNOWN;
		/**
		 * Has no initializer because loadAd runs from the superclass constructor, and a field
		 * initializer would run afterwards and wipe the view.
		 */
		BannerView bannerView;
		
		public BannerAd(Context context, String key) {
			super(context, getAdType(), key);
		}

		private static void resetStatus(){
			status = BannerStatus.STATUS_UNKNOWN;
		}
		
		public static void markDownloaded(){
			String today = AppUtils.formatCurrentTime("yyyy-MM-dd");
			PrefsUtils.putString(getLastAdKey(), today);
			status = BannerStatus.STATUS_DOWNLOADED;
		}
		
		public static boolean isDownloaded(){
			if(status == BannerStatus.STATUS_UNKNOWN){
				String today = AppUtils.formatCurrentTime("yyyy-MM-dd");
				String last = PrefsUtils.getString(getLastAdKey(), "");
				// Example: a stored date equal to today's formatted date gives DOWNLOADED; any
				// other value gives STATAUS_UNDOWNLOAD, which then stays cached until
				// markDownloaded or resetStatus runs.
				status = last.equals(today) ? BannerStatus.STATUS_DOWNLOADED : BannerStatus.STATAUS_UNDOWNLOAD;
			}
			return status == BannerStatus.STATUS_DOWNLOADED;
		}
		
		@Override
		void loadAd(Activity activity, String keyA, String keyB) {
			bannerView = new BannerView(activity, ADSize.BANNER, keyA, keyB);
			bannerView.setADListener(new BannerListener(this));
			bannerView.loadAD();
			addView(bannerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			return super.onInterceptTouchEvent(ev);
		}

		static boolean shouldShow(){
			// True unless a click was recorded and ad_download_one is on; with the flag off,
			// shouldShow is always true.
			return !isDownloaded() || !getFlag("ad_download_one", false);
		}
		
		@Override
		public void updateVisibility() {
			setShown(shouldShow());
		}

		public void setRefreshInterval(int seconds) {
			bannerView.setRefresh(seconds);
		}

		public static BannerAd create(Context context) {
			if (isBannerEnabled() && shouldShow()) {
				BannerAd ad = new BannerAd(context,	getAdKeyBone(getAdType()));
				ad.setRefreshInterval(30);
				return ad;
			}
			return null;
		}
	}
}
