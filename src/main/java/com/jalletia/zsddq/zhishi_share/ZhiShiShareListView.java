/*
 * Comment list for shared notes whose rows are ZhiShiShareItemView instances. Clicking a row does
 * nothing, so the rows are for display only.
 */
package com.jalletia.zsddq.zhishi_share;

import android.content.Context;
import android.view.View;

import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;

class ZhiShiShareListView extends UMCmtListView {

	final ZhiShiShareActivity activity;

	ZhiShiShareListView(ZhiShiShareActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public UMCmtListView.ItemView createItemView() {
		return new ZhiShiShareItemView(this, getContext());
	}

	@Override
	public void onItemClick(View view, UMCmtListLoadder.CmtItem data) {
	}
}
