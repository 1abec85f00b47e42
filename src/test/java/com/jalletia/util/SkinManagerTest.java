/*
 * Checks that picking a skin in the row built by SkinManager.createSkinRow changes the tab bar
 * colour of screens the skin is applied to afterwards.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinManagerTest {
	/**
	 * Builds a new screen, applies the current skin to it and reads the tab bar's colour for the
	 * checked state, with 0 when no colour matches.
	 */
	private static int checkedTabColor() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		SkinManager.getInstance().apply(activity);
		return SkinStateFactory.getTabBarColor(activity).getColorForState(new int[] { android.R.attr.state_checked }, 0);
	}

	@Test
	public void choosingASkinChangesTheSkinColoursOfTheNextScreen() {
		assertEquals(AppUtils.getColor(R.color.tab_bar_checked), checkedTabColor());
		Activity activity = Robolectric.setupActivity(Activity.class);
		ViewGroup row = (ViewGroup) SkinManager.createSkinRow(activity);
		// The fifth child of the row picks the skin whose checked tab colour is
		// red_tab_bar_checked.
		row.getChildAt(4).performClick();
		assertEquals(AppUtils.getColor(R.color.red_tab_bar_checked), checkedTabColor());
	}
}
