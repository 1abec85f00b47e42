package com.jalletia.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShouCangViewTest {
	@Test
	public void tapTogglesTheStarTellsTheListenerAndToasts() {
		ShouCangView star = new ShouCangView(RuntimeEnvironment.getApplication());
		final ArrayList<Boolean> states = new ArrayList<Boolean>();
		star.setOnCheckListener(new ShouCangView.OnCheckListener() {
			public void onCheck(boolean checked) {
				states.add(checked);
			}
		});
		star.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		star.performClick();
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertEquals("[true, false]", states.toString());
	}
}
