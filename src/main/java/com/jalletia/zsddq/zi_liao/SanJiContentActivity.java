/*
 * Shows one subject entry at a time with page buttons, and keeps the last shown id for each
 * subject database in preferences. onCreate counts the rows and builds a ContentView with next and
 * previous listeners. It then finds the id range of the entry's yiji, binds the first match and
 * sets a subtitle with the position inside that range. Every load stores the bound entry's id as
 * both currentPosition and the saved history.
 */
package com.jalletia.zsddq.zi_liao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.PrefsUtils;
import com.jalletia.util.StringUtil;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.util.ContentView;

import java.io.Serializable;

/**
 * Suppresses the lint warning for String.format without an explicit Locale, as used with %d in
 * loadById.
 */
@SuppressLint("DefaultLocale")
public class SanJiContentActivity extends MyPageActivity {

	public static class SanJiContentData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String firstCategory = null;
		public String secondCategory = null;
		public String title = null;
	}

	/**
	 * Example: database name d gives the key "d_history", so each subject keeps its own last id.
	 */
	static String historyKey() {
		return String.format("%s_history", ApkUtil.getSubjectDbName());
	}

	public static void saveHistory(int id) {
		PrefsUtils.putInt(historyKey(), id);
	}

	public static int loadHistory() {
		return PrefsUtils.getInt(historyKey(), 1);
	}

	int currentPosition;
	int minId;
	int maxId;
	ContentView contentView;
	int totalCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		totalCount = MyDBManager.countRows(ApkUtil.getSubjectDbName(), "id");

		contentView = new ContentView(this, new NextPageClickListener(this),
				new PrevPageClickListener(this));
		setContentView(contentView);

		Intent intent = getIntent();
		SanJiContentData data = (SanJiContentData) intent.getSerializableExtra(AppUtils.getString(R.string.activity_data));

		// The range query has to run before the indicator is computed, because the indicator uses
		// minId and maxId.
		queryRange(data.firstCategory);
		loadContentFor(data);

		updatePageIndicator();

		ActionBarItem item = ActionBarItem.create(this, "字体");
		item.setOnClickListener(new ActionClickListener(this));
		addActionBarItem(item);
	}

	void queryRange(String keyName) {
		String sql = String.format("select min(id) as min, max(id) as max from %s where yiji=%s",
				ApkUtil.getSubjectDbName(), MyDBManager.quote(keyName));
		MyDBManager.query(sql, new PageRangeRowHandler(this));
	}

	void loadContentFor(SanJiContentData data) {
		String sql;
		// With a second category, the query narrows to one title and orders by id descending.
		// Without one, every row of the yiji matches.
		if (data.secondCategory != null) {
			sql = String.format(
					"select * from %s where yiji=%s and erji=%s and title=%s order by id desc",
					ApkUtil.getSubjectDbName(), MyDBManager.quote(data.firstCategory),
					MyDBManager.quote(data.secondCategory), MyDBManager.quote(data.title));
		} else {
			sql = String.format(
					"select * from %s where yiji=%s",
					ApkUtil.getSubjectDbName(), MyDBManager.quote(data.firstCategory));
		}

		contentView.bind(sql);
		// The id is read back from the bound data, so the saved history matches the entry actually
		// shown.
		currentPosition = contentView.getData().id;
		saveHistory(currentPosition);
	}

	void loadById(int position) {
		String sql = String.format("select * from %s where id=%d", ApkUtil.getSubjectDbName(),
				position);

		contentView.bind(sql);
		currentPosition = contentView.getData().id;
		saveHistory(currentPosition);
	}

	void updatePageIndicator() {
		// Example: minId 10, maxId 19 and currentPosition 12 give page 3 of 10.
		int total = maxId - minId + 1;
		int current = currentPosition - minId + 1;
		setSubTitle(StringUtil.formatPage(contentView.getData().yiJiName, current, total));
	}
}
