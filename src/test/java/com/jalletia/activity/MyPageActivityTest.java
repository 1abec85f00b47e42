/*
 * Robolectric tests of the shared page chrome. They reach a MyPageActivity through the about
 * page's version history row, then check the title bar, the back button and the about button.
 */
package com.jalletia.activity;

import static com.jalletia.options.OptionsAboutActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.options.OptionsAboutActivityTest;
import com.jalletia.util.R;
import com.jalletia.zsddq.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPageActivityTest {
	/** The version history, opened from its row on the about page. */
	static MyPageActivity openVersionHistory() {
		// The row is tapped on a real about page, so each test starts from the same path as a
		// user.
		OptionsAboutActivity about = OptionsAboutActivityTest.openAbout();
		OptionsAboutActivityTest.tapRow(about, "版本更新记录");
		// startNext gives back the activity that the tap started, as a MyPageActivity.
		return (MyPageActivity) Screens.startNext();
	}

	@Test
	public void aPageShowsItsTitleAndItsBackButtonFinishesIt() {
		MyPageActivity page = openVersionHistory();
		assertEquals("版本更新记录", ((TextView) page.findViewById(R.id.title)).getText().toString());
		// The history text must be on the page, and not only the title.
		assertNotNull(find(page, "知识点、视频、在线题库、真题试卷"));
		page.findViewById(R.id.btn_return).performClick();
		// The back button finishes the page instead of starting another.
		assertTrue(page.isFinishing());
	}

	@Test
	public void theAboutButtonOpensTheAboutPage() {
		MyPageActivity page = openVersionHistory();
		page.findViewById(R.id.btn_set_up).performClick();
		// Only the intent is checked; the about page itself is not started here.
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(OptionsAboutActivity.class.getName(), next.getComponent().getClassName());
	}
}
