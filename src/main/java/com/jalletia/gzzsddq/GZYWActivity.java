/*
 * Subject screen for KEMU_YW. After super.onCreate it lists four first-level types in this order:
 * TYPE_ZHISHI, TYPE_GUINA, TYPE_ZHUANTI and TYPE_ZUOWEN. It passes the list through
 * ApkUtil.addCategoryItems and shows the result with showKeMu.
 */
package com.jalletia.gzzsddq;

import android.os.Bundle;

import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.zi_liao.ErJiLeiXingActivity;
import com.jalletia.zsddq.zi_liao.KeMuActivity;
import com.jalletia.zsddq.zi_liao.YiJiLeiXingGridView;
import com.jalletia.zsddq.zi_liao.YiJiLeiXingGridView.YiJiLeiXingItem;

import java.util.ArrayList;

public class GZYWActivity extends KeMuActivity {
	ErJiLeiXingActivity.ErJiLeiXingData data = new ErJiLeiXingActivity.ErJiLeiXingData();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<YiJiLeiXingItem> entries = new ArrayList<YiJiLeiXingItem>();
		entries.add(YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_ZHISHI));
		entries.add(YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_GUINA));
		entries.add(YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_ZHUANTI));
		entries.add(YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_ZUOWEN));
		// Runs before showKeMu so whatever it adds or changes in the list is displayed.
		ApkUtil.addCategoryItems(entries);
		showKeMu(entries, ApkUtil.KeMuType.KEMU_YW);
	}
}
