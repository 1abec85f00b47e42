/*
 * Lists the erji groups collected by the previous page, read from an ErJiLeiXingData passed as a
 * serializable extra, and adds a search action to the action bar. When history data is present, it
 * goes straight on to the third-level page for the saved yiji, sanji and erji names.
 */
package com.jalletia.zsddq.zi_liao;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.util.ContentView;

import java.io.Serializable;
import java.util.ArrayList;

public class ErJiLeiXingActivity extends MyPageActivity {

	/**
	 * Serializable so it can travel in an intent bundle. The sender fills items before starting
	 * this activity.
	 */
	public static class ErJiLeiXingData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String topCategory;
		public String midCategory;
		public ArrayList<ErJiLeiXingListView.ErJiLeiXingItem> items = new ArrayList<ErJiLeiXingListView.ErJiLeiXingItem>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		ErJiLeiXingData data = (ErJiLeiXingData) extras.getSerializable(AppUtils.getString(R.string.activity_data));
		ErJiLeiXingListView view = new ErJiLeiXingListView(this);
		view.setItems(data.items);
		// midCategory holds the sanji value the groups were filtered by.
		view.setCategories(data.topCategory, data.midCategory);
		setContentView(view);
		
		addActionBarItem(ApkUtil.createSearchItem(this));

		ContentView.ContentData hisData = (ContentView.ContentData) extras
				.getSerializable(AppUtils.getString(R.string.history_data));
		if (hisData != null) {
			// The history data is passed along so the next page can keep restoring from it.
			Bundle newExtras = MyPageActivity.createBundle(hisData.erJiName);
			newExtras.putSerializable(AppUtils.getString(R.string.history_data), hisData);
			view.openThirdLevel(hisData.yiJiName, hisData.sanJiName, hisData.erJiName, newExtras);
		}
	}
}
