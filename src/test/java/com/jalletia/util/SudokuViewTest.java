package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalletia.activity.ActivityUtils;
import com.jalletia.options.OptionsAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SudokuViewTest {
	@Test
	public void aTileStartsItsTargetWithItsTitle() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ActivityUtils.TabItems items = new ActivityUtils.TabItems();
		items.addItem("关于", 0, OptionsAboutActivity.class, null);
		SudokuView.ItemGrid grid = new SudokuView.ItemGrid(activity);
		grid.setItems(items, 3);
		grid.performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(OptionsAboutActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("关于", started.getStringExtra(AppUtils.getString(R.string.page_title)));
	}
}
