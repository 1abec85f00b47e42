/*
 * Tests searching the Chinese sample database from ErJiLeiXingActivity's 搜索 item. A keyword is
 * typed into the dialog, a scope is optionally tapped, and 确定 opens the hit list. A hit opens a
 * reading screen whose next and previous buttons step through the hits and wrap around at both
 * ends. setUp opens the subject and tearDown closes the database.
 */
package com.jalletia.zsddq.search;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.zi_liao.ErJiLeiXingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	@Before
	public void setUp() {
		openSubject(ApkUtil.KeMuType.KEMU_YW);
	}

	@After
	public void tearDown() {
		MyDBManager.close();
	}

	/**
	 * Searches from a chapter list's 搜索 item, tapping the choice if one is given; the hits.
	 */
	private static ListView search(String keyword, String choice) {
		Bundle extras = new Bundle();
		// An empty ErJiLeiXingData is enough to start the chapter list.
		extras.putSerializable(AppUtils.getString(R.string.activity_data), new ErJiLeiXingActivity.ErJiLeiXingData());
		click(start(ErJiLeiXingActivity.class, extras), "搜索");
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.input)).setText(keyword);
		if (choice != null) {
			withText(dialog.getWindow().getDecorView(), choice).performClick();
			// Runs the work the choice posted before 确定 is pressed.
			shadowOf(Looper.getMainLooper()).idle();
		}
		dialog.findViewById(R.id.yes).performClick();
		// The hits are read from the SearchListView in the screen that 确定 started.
		return find(startNext(), SearchListView.class);
	}

	@Test
	public void searchesTitlesFromTheSearchItemAndReadsAHit() {
		ListView list = search("康桥", "标题");
		assertEquals(1, list.getCount());
		list.performItemClick(null, 0, 0);
		Activity hit = startNext();
		assertEquals("《再别康桥》", text(hit, R.id.name));
		// The title shows the keyword with the hit's place: 康桥(1/1) for the only hit.
		assertEquals("康桥(1/1)", text(hit, R.id.title));
	}

	@Test
	public void contentHitsAreReadInTurnWrappingAtTheEnds() {
		// 确定 with no choice tapped searches the content.
		ListView list = search("抒", null);
		assertEquals(2, list.getCount());
		// Opens the second of the two hits.
		list.performItemClick(null, 1, 1);

		Activity hit = startNext();
		assertEquals("《荷塘月色》", text(hit, R.id.name));
		// From the last hit, next wraps to the first, shown as 抒(1/2), and previous then wraps
		// back to the last hit.
		hit.findViewById(R.id.btn_next).performClick();
		assertEquals("《沁园春·长沙》", text(hit, R.id.name));
		assertEquals("抒(1/2)", text(hit, R.id.title));
		hit.findViewById(R.id.btn_prev).performClick();
		assertEquals("《荷塘月色》", text(hit, R.id.name));
	}
}
