/*
 * Lists the entries linked from the page at the intent's url extra, above a star button handled by
 * FavoriteLibraryClickListener2. TtxsChapterListLoader parses the page once into TopicItemInfo
 * entries, each with a title and a URL, and hides the brief and status parts of each row. A row
 * click opens TtxsShiTiListActivity with that entry's title and URL.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.AppUtils;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TtxsShiTiCharpterListActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		TtxsChapterListLoader lv = new TtxsChapterListLoader(this);
		lv.load(url);

		MyLinearLayout layout = new MyLinearLayout(this);
		AppUtils.bindLoader(layout, lv);

		BtnAdd btn = new BtnAdd(this);
		btn.setLabel("已收藏的试题");
		btn.setIcon(R.drawable.star_yellow);
		btn.setOnClickListener(new FavoriteLibraryClickListener2(this));
		layout.addView(btn);

		setContentView(layout);
	}

	public static class TtxsChapterListLoader extends TopicListLoader {
		public TtxsChapterListLoader(Context context) {
			super(context);
			setBriefHidden(true);
			setStatusHidden(true);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The items come from loadData, so each one is a TopicItemInfo.
			TopicItemInfo chapter = (TopicItemInfo) getItem(position);
			Bundle bundle = MyPageActivity.createBundle(chapter.title);
			bundle.putString(AppUtils.getString(R.string.url), chapter.url);
			AppUtils.startActivity(getContext(),
					TtxsShiTiListActivity.class, bundle);
		}

		/**
		 * Each a directly under div.zsdDownSpecial becomes one entry. setNoMore runs once the
		 * page is parsed.
		 */
		@Override
		public Object loadData(String content, int page) {
			ArrayList<TopicItemInfo> entries = new ArrayList<TopicItemInfo>();
			HtmlParser parser = new HtmlParser(content);

			Document doc = parser.parse();
			// Base for absUrl, so relative hrefs become full URLs instead of empty strings.
			doc.setBaseUri("http://www.daydays.com");

			Elements es = doc
					.select("div.zsdDownSpecial > a");
			int len = es.size();
			for (int i = 0; i < len; i++) {
				Element e = es.get(i);
				TopicItemInfo entry = parseEntry(e);
				entries.add(entry);
			}
			setNoMore();
			return entries;
		}

		/**
		 * Jsoup's select includes the element itself when it matches, so for an a element first()
		 * returns e, and its own href and text are used.
		 */
		TopicItemInfo parseEntry(Element e) {
			TopicItemInfo entry = new TopicItemInfo();

			Element a = e.select("a").first();
			entry.url = a.absUrl("href");
			entry.title = a.text();

			return entry;
		}

	}
}
