/*
 * Entry into the subject data for one top category (yiji). It loads the distinct sanji values
 * under that category and shows them in a grid, or skips the grid when there are none. A tile tap,
 * or the skip, calls openSecondLevel. That method gathers erji groups with their row counts into
 * an ErJiLeiXingData and starts ErJiLeiXingActivity for a result. The one extras bundle is reused
 * and changed across these calls, carrying the page title and, at most once, the history data.
 */
package com.jalletia.zsddq.zi_liao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.SudokuView;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.util.ContentView;

import java.util.ArrayList;

public class BookTypeGridViewActivity extends MyPageActivity {

	String topCategory;
	Bundle extras;
	ArrayList<ImageText.ImageTextItem> items = new ArrayList<ImageText.ImageTextItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		extras = getIntent().getExtras();
		topCategory = extras.getString(AppUtils.getString(R.string.type));
		String sql = String
				.format("select sanji from %s where yiji = %s group by sanji order by id",
						ApkUtil.getSubjectDbName(), MyDBManager.quote(topCategory));
		// The row handler gets this activity, and items is checked straight after the query.
		MyDBManager.query(sql, new BookTypeRowHandler(this));
		// With no sanji groups the grid is skipped. The erji page opens directly with sanji "" and
		// the top category as its title, and onActivityResult then closes this page when that one
		// returns.
		if (items.size() == 0) {
			extras.putString(AppUtils.getString(R.string.page_title), topCategory);
			openSecondLevel("", extras);
		} else {
			BookTypeGridView view = new BookTypeGridView(this);
			view.setItems(items, 3);
			setContentView(view);

			ContentView.ContentData hisData = (ContentView.ContentData) extras
					.getSerializable(AppUtils.getString(R.string.history_data));
			// When history is present, the saved sanji group opens right after the grid is shown,
			// once: a later tile tap opens its own group.
			if (hisData != null) {
				openSecondLevel(hisData.sanJiName, extras);
				extras.remove(AppUtils.getString(R.string.history_data));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the case without a grid finishes here. With a grid, coming back from the erji page
		// shows the grid again.
		if (items.size() == 0) {
			finish();
		}
	}

	public void openSecondLevel(String lastCategory, Bundle extras) {
		// Example: topCategory A and lastCategory B select rows with yiji A and sanji B, one per
		// erji, with that group's row count in num.
		String sql = String
				.format("select erji, COUNT(*) as num from %s where yiji=%s and sanji = %s group by erji order by id asc",
						ApkUtil.getSubjectDbName(), MyDBManager.quote(topCategory), MyDBManager.quote(lastCategory));
		ErJiLeiXingActivity.ErJiLeiXingData elData = new ErJiLeiXingActivity.ErJiLeiXingData();
		elData.topCategory = topCategory;
		elData.midCategory = lastCategory;
		ErJiRowHandler rowHandler = new ErJiRowHandler(this, elData);
		MyDBManager.query(sql, rowHandler);
		// Written into the shared extras, so each open replaces the previous activity data.
		extras.putSerializable(AppUtils.getString(R.string.activity_data), elData);

		AppUtils.startActivityForResult(this, ErJiLeiXingActivity.class, extras, 1);
	}

	class BookTypeGridView extends SudokuView {

		public BookTypeGridView(Context context) {
			super(context);
		}

		@Override
		public void onItemClick(ImageText.ImageTextItem item) {
			// The tapped tile's text is both the next page's title and its sanji filter.
			extras.putString(AppUtils.getString(R.string.page_title), item.text);
			openSecondLevel(item.text, extras);
		}
	}
}
