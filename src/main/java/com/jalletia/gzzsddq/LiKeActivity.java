/*
 * Science tab page: a centered linear layout holding one KeMuGridView with six subject entries.
 * Each entry pairs a label and drawable with the activity class it opens: English, math, Chinese,
 * biology, chemistry and physics lead to GZYY, GZSX, GZYW, GZSW, GZHX and GZWL respectively.
 */
package com.jalletia.gzzsddq;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.zsddq.util.KeMuGridView;

import java.util.ArrayList;

public class LiKeActivity extends MyMainSubActvity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLinearLayout contentView = new MyLinearLayout(this);
		// Centers the grid, whose height wraps its content, within the full page.
		contentView.setGravity(Gravity.CENTER);
		setContentView(contentView);
		ArrayList<ImageText.ImageTextItem> entries = new ArrayList<ImageText.ImageTextItem>();
		entries.add(new ImageText.ImageTextItem("英语", R.drawable.yingyu, GZYYActivity.class));
		entries.add(new ImageText.ImageTextItem("数学", R.drawable.shuxue, GZSXActivity.class));
		entries.add(new ImageText.ImageTextItem("语文", R.drawable.yuwen, GZYWActivity.class));
		entries.add(new ImageText.ImageTextItem("生物", R.drawable.shengwu, GZSWActivity.class));
		entries.add(new ImageText.ImageTextItem("化学", R.drawable.huaxue, GZHXActivity.class));
		entries.add(new ImageText.ImageTextItem("物理", R.drawable.wuli, GZWLActivity.class));
		// The grid is filled with setItems before it is attached, full width and content height.
		KeMuGridView contentGridView = new KeMuGridView(this);
		contentGridView.setItems(entries);
		contentView.addView(contentGridView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
}
