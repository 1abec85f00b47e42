/*
 * Checks that a confirm dialog from ListDialog closes on its yes button and calls only onConfirm.
 */
package com.jalletia.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.jalletia.base.AppContext;
import com.jalletia.util.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ListDialogTest {
	@Before
	public void setUp() {
		// A resumed plain Activity is set as AppContext's current activity before each test, so
		// the dialog is created against it.
		AppContext.setCurrentActivity(Robolectric.setupActivity(Activity.class));
	}

	@Test
	public void confirmDialogCallsBackOnYes() {
		// The order of the records shows which callbacks ran: exactly one confirm and no cancel.
		final ArrayList<String> calls = new ArrayList<String>();
		MyNewDialog dialog = ListDialog.createConfirmDialog("确定删除该记录吗？", new MyNewDialog.OnConfirmListener() {
			public void onConfirm() {
				calls.add("confirm");
			}

			public void onCancel() {
				calls.add("cancel");
			}
		});
		dialog.show();
		dialog.findViewById(R.id.yes).performClick();
		// A yes tap also dismisses the dialog.
		assertFalse(dialog.isShowing());
		assertEquals("[confirm]", calls.toString());
	}
}
