/*
 * Lists the chapters of a question bank, read from one web page, under a button that opens saved
 * questions. The adapter fetches the page at the intent's URL and turns each anchor under
 * div.zsdDownSpecial into an item with an absolute link and a title. A tap on a chapter opens
 * ShiTiListActivity for that chapter's URL.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListView;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShiTiCharpterListActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		ChapterListAdapter chapterList = new ChapterListAdapter(this);
		// Loading begins before the loader is bound into the layout, and before the layout becomes
		// the content view.
		chapterList.load(url);
		MyLinearLayout layout = new MyLinearLayout(this);
		AppUtils.bindLoader(layout, chapterList);
		BtnAdd btnSaved = new BtnAdd(this);
		btnSaved.setLabel("已收藏的试题");
		btnSaved.setIcon(R.drawable.star_yellow);
		btnSaved.setOnClickListener(new FavoriteLibraryClickListener2(this));
		layout.addView(btnSaved);
		setContentView(layout);
	}

	public static class ChapterListAdapter extends TopicListView {

		public ChapterListAdapter(Context c) {
			super(c);
			getList().setLoadMoreEnabled(true);
			setCacheEnabled(true);
		}

		/**
		 * The index is ignored, because each call fetches and parses the whole page again.
		 */
		@Override
		public Object loadData(String url, int index) {
			ArrayList<Object> data = new ArrayList<Object>();
			HtmlParser parser = new HtmlParser(url);
			Document doc = parser.parse();
			// Setting the base URI lets absUrl turn relative hrefs into full links on that host.
			doc.setBaseUri("http://www.daydays.com");
			Elements zsdElements = doc.select("div.zsdDownSpecial > a");
			int size = zsdElements.size();
			for (int i = 0; i < size; i++) {
				data.add(parseChapter(zsdElements.get(i)));
			}
			// All chapters are on a single page
			setNoMore();
			return data;
		}

		TopicListView.Item parseChapter(Element cpElement) {
			TopicListView.Item chapter = new TopicListView.Item();
			// In jsoup, select also matches the element itself, so for an anchor this returns
			// cpElement.
			Element ele = cpElement.select("a").first();
			chapter.url = ele.absUrl("href");
			chapter.title = ele.text();
			return chapter;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TopicListView.Item chapter = (TopicListView.Item) getItem(position);
			// No type extra is added, so ShiTiListActivity falls back to paginated mode for the
			// chapter.
			Bundle b = MyPageActivity.createBundle(chapter.title);
			b.putString(AppUtils.getString(R.string.url), chapter.url);
			AppUtils.startActivity(getContext(), ShiTiListActivity.class, b);
		}
	}
}
