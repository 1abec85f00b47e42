package com.jalletia.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyMenuContainerTest {
	@Test
	public void optionsReplaceTheirMenusSelectionAndNullClearsIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyMenuContainer container = new MyMenuContainer(activity);
		activity.setContentView(container);
		ArrayList<MyMenu.Item> items = new ArrayList<MyMenu.Item>();
		items.add(null);
		MyMenu.Item time = new MyMenu.Item("时间", "time");
		time.addOption("24小时");
		time.addOption("本周");
		time.addOption((String) null);
		items.add(time);
		final ArrayList<String> reported = new ArrayList<String>();
		container.initMenu(new View(activity), items, new MyMenu.OnSelectListener() {
			public void onMenuSelected(TextView menuView, ArrayList<AppUtils.FileItem> selections) {
				String s = menuView.getText() + ":";
				for (AppUtils.FileItem item : selections)
					s += item.name + "," + item.key + "," + item.value;
				reported.add(s);
			}
		});
		TextView menu = (TextView) container.bar.getChildAt(0);
		for (int option : new int[] { 0, 1, 2 }) {
			menu.performClick();
			((ViewGroup) ((ViewGroup) container.popup.getContentView()).getChildAt(0)).getChildAt(option).performClick();
		}
		assertEquals("[24小时:时间,time,24小时, 本周:时间,time,本周, 时间:]", reported.toString());
	}
}
