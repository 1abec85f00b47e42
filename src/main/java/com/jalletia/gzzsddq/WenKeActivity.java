/*
 * Builds a screen whose content is a centered grid of six subject tiles. Each ImageTextItem pairs
 * a label and a drawable with an activity class, and the list is handed to a KeMuGridView.
 */
package com.jalletia.gzzsddq;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.ImageText.ImageTextItem;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.zsddq.util.KeMuGridView;

import java.util.ArrayList;

public class WenKeActivity extends MyMainSubActvity {

	PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLinearLayout layout = new MyLinearLayout(this);
		layout.setGravity(Gravity.CENTER);
		setContentView(layout);
		// Insertion order is the order the items are handed to the grid: English, math, Chinese,
		// geography, history, politics.
		ArrayList<ImageTextItem> items = new ArrayList<ImageTextItem>();
		items.add(new ImageTextItem("英语", R.drawable.yingyu, GZYYActivity.class));
		items.add(new ImageTextItem("数学", R.drawable.shuxue, GZSXActivity.class));
		items.add(new ImageTextItem("语文", R.drawable.yuwen, GZYWActivity.class));
		items.add(new ImageTextItem("地理", R.drawable.dili, GZDLActivity.class));
		items.add(new ImageTextItem("历史", R.drawable.lishi, GZLSActivity.class));
		items.add(new ImageTextItem("政治", R.drawable.zhengzhi, GZZZActivity.class));
		KeMuGridView wenkeGrid = new KeMuGridView(this);
		wenkeGrid.setItems(items);
		// Full width and wrapped height, so the parent's CENTER gravity positions the grid inside
		// the layout.
		layout.addView(wenkeGrid, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
}
