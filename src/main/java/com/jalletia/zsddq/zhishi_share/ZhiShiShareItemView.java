/*
 * One row of the shared-notes list: a TitleText filled with the title and content parsed from each
 * comment item's JSON.
 */
package com.jalletia.zsddq.zhishi_share;

import android.content.Context;

import com.jalletia.title_container.TitleText;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;

class ZhiShiShareItemView extends UMCmtListView.ItemView {

	final ZhiShiShareListView parentList;
	TitleText titleText;

	ZhiShiShareItemView(ZhiShiShareListView parentList, Context context) {
		super(context);
		this.parentList = parentList;
	}

	@Override
	public void initViews() {
		titleText = new TitleText(getContext());
		addView(titleText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void bind(UMCmtListLoadder.CmtItem data) {
		// A fresh data object for each bind, so a parse that fails partway never shows fields left
		// over from a previously bound item.
		ZhiShiShareActivity.ZhiShiShareData shareData = new ZhiShiShareActivity.ZhiShiShareData();
		shareData.parseJson(data.getContentJson());
		titleText.setTitle(shareData.title);
		titleText.setContent(shareData.content);
	}
}
