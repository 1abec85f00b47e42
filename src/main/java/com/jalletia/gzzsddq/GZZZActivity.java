/*
 * Subject screen for KEMU_ZZ: after super.onCreate it lists TYPE_ZHISHI then TYPE_GUINA, lets
 * ApkUtil.addCategoryItems work on the list, and shows the result with showKeMu.
 */
package com.jalletia.gzzsddq;

import android.os.Bundle;

import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.zi_liao.ErJiLeiXingActivity;
import com.jalletia.zsddq.zi_liao.KeMuActivity;
import com.jalletia.zsddq.zi_liao.YiJiLeiXingGridView;
import com.jalletia.zsddq.zi_liao.YiJiLeiXingGridView.YiJiLeiXingItem;

import java.util.ArrayList;

public class GZZZActivity extends KeMuActivity {
	ErJiLeiXingActivity.ErJiLeiXingData data = new ErJiLeiXingActivity.ErJiLeiXingData();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<YiJiLeiXingItem> entries = new ArrayList<YiJiLeiXingItem>();
		entries.add(YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_ZHISHI));
		entries.add(YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_GUINA));
		// Called before showKeMu so any entries it adds or changes are displayed.
		ApkUtil.addCategoryItems(entries);
		showKeMu(entries, ApkUtil.KeMuType.KEMU_ZZ);
	}
}
