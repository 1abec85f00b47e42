/*
 * Reads a keyword and a column name from the intent extras and runs a LIKE query against the
 * subject database. The matching rows are shown in a SearchListView, and clicking a row opens that
 * result.
 */
package com.jalletia.zsddq.search;

import android.database.DatabaseUtils;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.util.SpecialContentListActivity.ItemData;

import java.util.ArrayList;

public class SearchActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		String keyword = bundle.getString(AppUtils.getString(R.string.id));
		String type = bundle.getString(AppUtils.getString(R.string.type));

		SearchListView lv = new SearchListView(this);
		lv.setKeyword(keyword);
		lv.setItems(searchEntries(keyword, type));
		setContentView(lv);

		addActionBarItem(ApkUtil.createSearchItem(this));
	}

	/**
	 * Matches the rows whose type column contains keyword anywhere. SearchRowCollector turns each
	 * row into an ItemData and appends it to list. A % or _ in the keyword still acts as a LIKE
	 * wildcard, because only quotes are escaped.
	 */
	ArrayList<ItemData> searchEntries(String keyword, String type) {
		// the keyword goes in as a quoted SQL literal
		String sql = String.format("select * from %s where %s like %s",
				ApkUtil.getSubjectDbName(), quoteIdentifier(type),
				DatabaseUtils.sqlEscapeString("%" + keyword + "%"));
		ArrayList<ItemData> list = new ArrayList<ItemData>();
		MyDBManager.query(sql, new SearchRowCollector(this, list));
		return list;
	}

	/**
	 * Makes name usable as an SQL column identifier by wrapping it in double quotes and doubling
	 * any quotes inside it: a"b becomes "a""b". A null name becomes "null" through String.valueOf.
	 */
	private static String quoteIdentifier(String name) {
		return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
	}
}
