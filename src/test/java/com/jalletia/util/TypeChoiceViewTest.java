/*
 * Checks that a click on a choice in TypeChoiceView reports its index and the very same data
 * object to the listener, and records the index as checkedType.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TypeChoiceViewTest {
	@Test
	public void clickReportsTheChosenIndexAndData() {
		TypeChoiceView view = new TypeChoiceView(RuntimeEnvironment.getApplication());
		ArrayList<TypeChoiceView.TypeChoiceData> choices = new ArrayList<TypeChoiceView.TypeChoiceData>();
		choices.add(new TypeChoiceView.TypeChoiceData("白天模式", false));
		choices.add(new TypeChoiceView.TypeChoiceData("夜间模式", true));
		// Holds the reported position and data, because the anonymous listener can only write into
		// an array the test already holds.
		final Object[] chosen = new Object[2];
		// The view starts with choice 0 checked, so the click on choice 1 is a real change.
		view.setChoices(0, choices, 2, new TypeChoiceView.OnChoiceListener() {
			public void onChoice(int position, TypeChoiceView.TypeChoiceSelector selector, TypeChoiceView.TypeChoiceData data) {
				chosen[0] = position;
				chosen[1] = data;
			}
		});
		((ViewGroup) view.getChildAt(0)).getChildAt(1).performClick();
		// Runs the main looper's pending work first, so a report that is posted, and not made at
		// once, has arrived before the results are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, chosen[0]);
		assertSame(choices.get(1), chosen[1]);
		assertEquals(1, view.checkedType);
	}
}
