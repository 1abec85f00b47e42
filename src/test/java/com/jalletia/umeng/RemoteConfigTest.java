package com.jalletia.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalletia.advertise.GdtAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
	@Test
	public void withNoRemoteValuesTheDefaultsApplyAndBannersStayOff() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		RemoteConfig.fetch(activity, data -> RemoteConfig.refresh());
		assertEquals("http://files.example/app_data.zip", RemoteConfig.getValue("user_info", "http://files.example/app_data.zip"));
		assertTrue(RemoteConfig.getBoolean("use_yksdk", true));
		assertFalse(RemoteConfig.getBoolean("ad_banner1", false));
		assertFalse(RemoteConfig.isLimited());
		assertNull(GdtAd.BannerAd.create(activity));
	}
}
