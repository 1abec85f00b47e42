/*
 * A Robolectric shadow for the SDK sandbox check. Whatever the context, it reports that an intent
 * is not a sandbox activity, so tab launches get past the check.
 */
package com.jalletia.activity;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The tab hosts start their tabs through LocalActivityManager, whose launch asks this check with
 * the system context, which Robolectric's ActivityThread does not have. No app intent is an SDK
 * sandbox activity.
 */
@Implements(SdkSandboxActivityAuthority.class)
public class ShadowSdkSandboxActivityAuthority {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// context and intent are not read; the answer is false for every call.
		return false;
	}
}
