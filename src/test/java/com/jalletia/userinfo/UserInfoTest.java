/*
 * Checks that UserInfo.getNetworkTime falls back to the local time, in the pattern asked for, when
 * it can't reach its server.
 */
package com.jalletia.userinfo;

import static org.junit.Assert.assertEquals;

import com.jalletia.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
	/**
	 * The hosts file gives the date server no address, so the local time is used at once.
	 */
	@Test
	public void theDateFallsBackToTheLocalTimeWhenItsServerCannotBeReached() {
		// Only the year and month are compared, so the two calls cannot differ by landing in
		// different seconds.
		assertEquals(AppUtils.formatCurrentTime("yyyy-M"), UserInfo.getNetworkTime("yyyy-M"));
	}
}
