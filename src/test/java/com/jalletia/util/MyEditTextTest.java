package com.jalletia.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyEditTextTest {
	@Test
	public void searchButtonSubmitsTheTypedText() {
		final MyEditText.SearchBar bar = new MyEditText.SearchBar(RuntimeEnvironment.getApplication());
		final StringBuilder searched = new StringBuilder();
		bar.setup("作文搜索", null, new MyEditText.SubmitListener() {
			public void onSubmit() {
				searched.append(bar.getEditText().getInputText());
			}
		});
		bar.getEditText().setInputText("春天");
		bar.getEditText().getChildAt(1).performClick();
		assertEquals("春天", searched.toString());
	}
}
