package com.jalletia.download_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		web.WebStandIn.start();
	}

	@Test
	public void aNewerVersionIsReportedAndFetchedAnEqualOneIsNot() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		assertTrue(new UpdateChecker().checkUpdate(activity, true));
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("http://files.example/app.apk", download.getDataString());

		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
		assertFalse(new UpdateChecker().checkUpdate(activity, true));
	}
}
