package com.jalletia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.options.VersionUpdateInfoActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPageActivityTest {
	static MyPageActivity openPage(String title) {
		Bundle extras = MyPageActivity.createBundle(title);
		extras.putInt(AppUtils.getString(R.string.version_file), R.raw.software_version_info);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionUpdateInfoActivity.class).putExtras(extras);
		return Robolectric.buildActivity(VersionUpdateInfoActivity.class, intent).setup().get();
	}

	@Test
	public void aPageShowsItsTitleAndItsBackButtonFinishesIt() {
		MyPageActivity page = openPage("版本更新记录");
		assertEquals("版本更新记录", ((TextView) page.findViewById(R.id.title)).getText().toString());
		page.findViewById(R.id.btn_return).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void theAboutButtonOpensTheAboutPage() {
		MyPageActivity page = openPage("版本更新记录");
		page.findViewById(R.id.btn_set_up).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(OptionsAboutActivity.class.getName(), next.getComponent().getClassName());
	}
}
