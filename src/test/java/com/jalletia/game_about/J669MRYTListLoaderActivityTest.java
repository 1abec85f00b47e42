package com.jalletia.game_about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.shop.TaoBaoBabyListActivityTest;
import com.jalletia.util.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class J669MRYTListLoaderActivityTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@Test
	public void listsTheDaysQuestionsAndATapCopiesTheAnswer() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), J669MRYTListLoaderActivity.class)
				.putExtras(QAndAListLoaderActivity.createArgs("每日一题", "http://files.example/j669/mryt.html"));
		J669MRYTListLoaderActivity activity = Robolectric.buildActivity(J669MRYTListLoaderActivity.class, intent).setup().get();
		ListView list = TaoBaoBabyListActivityTest.find(activity.getWindow().getDecorView(), ListView.class);
		for (int i = 0; i < 250 && list.getCount() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("水的化学式是什么？", ((TextView) row.findViewById(R.id.question)).getText().toString());
		assertEquals("答案：H2O", ((TextView) row.findViewById(R.id.answer)).getText().toString());

		list.performItemClick(row, 1, 1);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("H2O", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}
}
