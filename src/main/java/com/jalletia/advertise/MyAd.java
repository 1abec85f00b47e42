/*
 * Holds ad settings that the ad backends share: three keys per AdType, cached in static fields and
 * persisted in preferences, plus remote boolean flags and the banner enable rules. applyConfig
 * sets the keys and keeps stored values over the config's defaults. initKeys overwrites them with
 * non-empty remote values. The getters fall back to preferences only while a cache field is empty.
 * BannerLayout is the base for backend banners, which start hidden and load their ad during
 * construction.
 */
package com.jalletia.advertise;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalletia.base.AppContext;
import com.jalletia.umeng.RemoteConfig;
import com.jalletia.util.PrefsUtils;
import com.jalletia.util.StringUtil;

public class MyAd {
	private static final String KEY_SONE = "um_key_sone";
	private static final String KEY_BONE = "um_key_bone";
	private static final String KEY_A = "um_key_a";
	/**
	 * One cache field per key serves every AdType; once a field is non-empty, the getters return
	 * it whatever type they are passed.
	 */
	private static String cachedKeyA = null;
	private static String cachedKeyBone = null;
	private static String cachedKeySone = null;

    public static void warmUp() {
    	
    }
    
	public static abstract class BannerLayout extends LinearLayout {
		
		private void setup(AdType adtype,String key) {
			// Starts hidden; BannerListener reveals it after an ad arrives.
			setShown(false);
			setBackgroundColor(Color.parseColor("#FFFFFFFF"));
			// Runs inside the constructor, before subclass constructors and field initializers. It
			// uses the activity held by AppContext rather than the constructor's context, and
			// passes key as keyB.
			loadAd(AppContext.getActivity(),getAdKeyA(adtype),key);
		}
		
		public BannerLayout(Context context,AdType adtype,String key) {
			super(context);
			setup(adtype,key);
		}
		
		public void setShown(boolean shown) {
			setVisibility(shown ? VISIBLE:GONE);
		}
		
		public static boolean isBannerEnabled() {
			return com.jalletia.util.AdConfig.isEnabled() && getFlag("ad_banner1", false) && !isShielded();
		}
		
		public static boolean isShielded() {
			// Substring match: a shield_ad value such as "x,y" shields the channel "y".
			return RemoteConfig.getValue("shield_ad", "").contains(AppContext.getChannel());
		}
		
		abstract void loadAd(final Activity context,final String keyA,final String keyB);
		
		public abstract void updateVisibility();

	}
	
	public static class AdConfig {
		public String defaultKeyA ;			//大key
		public String defaultKeySone = ""; //插屏key
		public String defaultKeyBone = ""; //横幅key
		public AdType adType = null;
	}
	
	public enum AdType {
		TYPE_APPX , TYPE_GDT , TYPE_360
	}
	
	public static interface AdListener {

		public void onNoAd();

		public void onPresent();

		public void onDismissed();
	}

	public static String getAdKeyA(AdType adType) {
		if(StringUtil.isEmpty(cachedKeyA))
			cachedKeyA = PrefsUtils.getString(adType.toString() + KEY_A , "");
		return cachedKeyA;
	}
	
	public static String getAdKeyBone(AdType adType){
		if(StringUtil.isEmpty(cachedKeyBone))
			cachedKeyBone = PrefsUtils.getString(adType.toString() + KEY_BONE , "");
		return cachedKeyBone;
	}
	
	public static String getAdKeySone(AdType adType){
		if(StringUtil.isEmpty(cachedKeySone))
			cachedKeySone = PrefsUtils.getString(adType.toString() + KEY_SONE , "");
		return cachedKeySone;
	}
	
	public static void applyConfig(AdConfig config){
		String prefix = config.adType.toString();
		// A stored value wins over the default, and writing it back persists the defaults on first
		// run. config.adType must be set, since its name prefixes each key.
		cachedKeyA = PrefsUtils.getString(prefix + KEY_A, config.defaultKeyA);
		cachedKeyBone = PrefsUtils.getString(prefix + KEY_BONE, config.defaultKeyBone);
		cachedKeySone = PrefsUtils.getString(prefix + KEY_SONE, config.defaultKeySone);
		PrefsUtils.putString(prefix + KEY_A, cachedKeyA);
		PrefsUtils.putString(prefix + KEY_BONE, cachedKeyBone);
		PrefsUtils.putString(prefix + KEY_SONE, cachedKeySone);
	}
	
	public static boolean getFlag(String key , boolean defaultValue) {
		return RemoteConfig.getBoolean(key , defaultValue);
	}

	public static void initKeys() {
		migrateKeys(AdType.TYPE_GDT);
		migrateKeys(AdType.TYPE_APPX);
		// The types are migrated in this order and share the cache fields, so a later type's
		// non-empty remote key replaces an earlier one's.
		migrateKeys(AdType.TYPE_360);
	}

	public static boolean isScreenAdEnabled() {
		// Interstitials also need every banner condition; ad_screen defaults to true.
		return BannerLayout.isBannerEnabled() &&  getFlag("ad_screen", true);
	}
	
	/**
	 * Unlike banners, splash ignores util.AdConfig.isEnabled and channel shielding.
	 */
	public static boolean isSplashAdEnabled() {
		return getFlag("ad_splash1", true);
	}
	
	private static void migrateKeys(AdType adType) {
		String prefix = adType.toString();
		
		String bone = RemoteConfig.getValue(prefix + KEY_BONE, "");
		if(!StringUtil.isEmpty(bone)){
			cachedKeyBone = bone;
			PrefsUtils.putString(prefix + KEY_BONE, bone);
		}
		String a = RemoteConfig.getValue(prefix + KEY_A, "");
		if(!StringUtil.isEmpty(a)){
			cachedKeyA = a;
			PrefsUtils.putString(prefix + KEY_A, a);
		}
		String sone = RemoteConfig.getValue(prefix + KEY_SONE, "");
		if(!StringUtil.isEmpty(sone)){
			cachedKeySone = sone;
			PrefsUtils.putString(prefix + KEY_SONE, sone);
		}
	}
	
	public static boolean showSplashAd(Activity context, ViewGroup parent,final String keyA, final String keyB, AdListener listener) {
		// Reports no ad at once and returns false without loading anything.
		if(listener != null) listener.onNoAd();
		return false;
	}
}
