package com.jalletia.zsddq.search;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.util.ContentView;
import com.jalletia.zsddq.util.SpecialContentListActivity.ItemData;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class SearchContentActivity extends MyPageActivity {
	int position;
	ArrayList<ItemData> entries;
	ContentView contentView;
	String pageTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentView = new ContentView(this, new NextClickListener(this),
				new PrevClickListener(this));
		setContentView(contentView);

		pageTitle = getPageTitle();
		Bundle extra = getIntent().getExtras();
		entries = (ArrayList<ItemData>) extra.getSerializable(AppUtils
				.getString(R.string.activity_data));
		// Here the id extra is the index into entries, not a database row id.
		position = extra.getInt(AppUtils.getString(R.string.id));

		showEntry(position);
	}

	/**
	 * A negative id in the entry leaves the view and title unchanged. The title uses the
	 * position field, not index, so callers set position first. It is shown 1-based: index 0 of 5
	 * reads as page 1 of 5.
	 */
	void showEntry(int index) {
		int id = entries.get(index).id;
		if (id < 0)
			return;
		String sql = String.format("select * from %s where id=%d",
				ApkUtil.getSubjectDbName(), id);
		contentView.bind(sql);
		setPageTitle(StringUtil.formatPage(pageTitle, position + 1, entries.size()));
	}
}
