/*
 * A process-wide singleton caches two values from the default SharedPreferences: whether night
 * mode is on, and a light level. The getters read the preference on first use and keep it in
 * memory. The setters write only when the value changes, commit synchronously, and then call
 * ActivityUtils.applyBrightness for the given page so the screen reflects the new setting.
 */
package com.jalletia.options;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalletia.activity.ActivityUtils;
import com.jalletia.activity.ActivityUtils.PageState;

public class NightModeSettings {

	public static final String KEY_NIGHT_MODE = "is_night_mode";
	public static final String KEY_NIGHT_MODE_LIGHT = "night_mode_light";
	
	/**
	 * Kept apart from nightMode because false is a valid stored value and cannot mark the cache as
	 * empty.
	 */
	private boolean nightModeLoaded = false;
	private boolean nightMode;
	/**
	 * A negative value means not loaded yet; when the preference is unset, getLightLevel loads 10.
	 */
	private int lightLevel = -1;

	private static NightModeSettings instance;

	private NightModeSettings() {

	}

	public static NightModeSettings getInstance() {
		if (instance == null) {
			instance = new NightModeSettings();
		}

		return instance;
	}

	public boolean isNightMode(Context context) {
		if (!nightModeLoaded) {
			nightModeLoaded = true;
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(context);
			nightMode = sp.getBoolean(KEY_NIGHT_MODE, false);
		}
		return nightMode;
	}

	public void setNightMode(PageState pageState, boolean nightMode) {
		// Comparing through isNightMode loads the stored value first, so an unchanged value causes
		// no write and no brightness update.
		if (nightMode != isNightMode(pageState.owner)) {
			this.nightMode = nightMode;
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(pageState.owner);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean(KEY_NIGHT_MODE, nightMode);
			editor.commit();

			ActivityUtils.applyBrightness(pageState);
		}
	}

	public void setLightLevel(PageState pageState, int lightLevel) {
		// A negative level written here is reloaded from preferences on the next getLightLevel,
		// because negative marks the cache as empty.
		if (getLightLevel(pageState.owner) != lightLevel) {
			this.lightLevel = lightLevel;
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(pageState.owner);
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(KEY_NIGHT_MODE_LIGHT, lightLevel);
			editor.commit();
			ActivityUtils.applyBrightness(pageState);
		}
	}

	public int getLightLevel(Context context) {
		if (lightLevel < 0) {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(context);
			lightLevel = sp.getInt(KEY_NIGHT_MODE_LIGHT, 10);
		}
		return lightLevel;
	}
}
