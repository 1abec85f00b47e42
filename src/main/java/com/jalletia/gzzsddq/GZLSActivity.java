/*
 * Subject screen for KEMU_LS with one fixed first-level type, TYPE_ZHISHI; after super.onCreate
 * the list goes through ApkUtil.addCategoryItems and then to showKeMu.
 */
package com.jalletia.gzzsddq;

import android.os.Bundle;

import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.zi_liao.ErJiLeiXingActivity;
import com.jalletia.zsddq.zi_liao.KeMuActivity;
import com.jalletia.zsddq.zi_liao.YiJiLeiXingGridView;
import com.jalletia.zsddq.zi_liao.YiJiLeiXingGridView.YiJiLeiXingItem;

import java.util.ArrayList;

public class GZLSActivity extends KeMuActivity {
	ErJiLeiXingActivity.ErJiLeiXingData data = new ErJiLeiXingActivity.ErJiLeiXingData();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<YiJiLeiXingItem> entries = new ArrayList<YiJiLeiXingItem>();
		entries.add(YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_ZHISHI));
		// Must run before showKeMu for its changes to appear.
		ApkUtil.addCategoryItems(entries);
		showKeMu(entries, ApkUtil.KeMuType.KEMU_LS);
	}
}
