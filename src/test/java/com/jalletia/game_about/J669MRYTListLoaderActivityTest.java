package com.jalletia.game_about;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.util.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class J669MRYTListLoaderActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@Test
	public void listsTheDaysQuestionsAndATapCopiesTheAnswer() throws Exception {
		Activity activity = start(J669MRYTListLoaderActivity.class,
				QAndAListLoaderActivity.createArgs("每日一题", "http://files.example/j669/mryt.html"));
		ListView list = find(activity, ListView.class);
		// The rows only arrive once the page has been fetched, so the count is polled; reading it
		// straight away could still see zero.
		waitUntil(() -> list.getCount() > 0);
		assertEquals(2, list.getCount());
		View row = row(list, 1);
		assertEquals("水的化学式是什么？", ((TextView) row.findViewById(R.id.question)).getText().toString());
		assertEquals("答案：H2O", ((TextView) row.findViewById(R.id.answer)).getText().toString());

		// Only the answer itself is copied: the row shows 答案：H2O, but the clipboard gets H2O.
		list.performItemClick(row, 1, 1);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("H2O", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}
}
