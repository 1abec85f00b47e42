package com.jalletia.zsddq.zhishi_share;

import android.os.Bundle;
import android.view.View;

import com.jalletia.util.AppUtils;

class ZhiShiShareCreateClickListener implements View.OnClickListener {

	final ZhiShiShareActivity activity;

	ZhiShiShareCreateClickListener(ZhiShiShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Opens the create page with a bundle built from the current sub-category; the note it
		// publishes comes back to onActivityResult.
		Bundle bundle = ZhiShiChuangJianActivity.createBundle(activity.subCategory);
		AppUtils.startActivityForResult(activity, ZhiShiChuangJianActivity.class, bundle, 1);
	}
}
