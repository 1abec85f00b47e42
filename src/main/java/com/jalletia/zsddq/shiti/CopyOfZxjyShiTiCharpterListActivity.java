/*
 * Shows a chapter list parsed from the page at the intent's url extra, above a star button handled
 * by FavoriteLibraryClickListener. ChapterListLoader parses the page once into ChapterNode
 * objects, each holding a chapter link and its section links. ChapterItemView renders a node as a
 * header followed by section rows. Every link is a TextView that keeps its URL in the tag, and
 * clicking one opens ZxjyShiTiListActivity with the link text as title and that URL.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.AppUtils.FileItem;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.zsddq.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CopyOfZxjyShiTiCharpterListActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		ChapterListLoader lv = new ChapterListLoader(this);
		lv.load(url);
		MyLinearLayout layout = new MyLinearLayout(this);

		AppUtils.bindLoader(layout, lv);

		BtnAdd btn = new BtnAdd(this);
		btn.setLabel("已收藏的试题");
		btn.setIcon(R.drawable.star_yellow);
		btn.setOnClickListener(new FavoriteLibraryClickListener(this));
		layout.addView(btn);

		setContentView(layout);
	}

	/**
	 * Loads one page only: load-more is switched off, and loadData calls setNoMore.
	 */
	class ChapterListLoader extends UrlListLoadder {
		public ChapterListLoader(Context context) {
			super(context);
			getList().setLoadMoreEnabled(false);
			getList().setItemSpacing(AppUtils.getDimen(R.dimen.dp20));
		}

		/**
		 * Left empty because clicks are handled by the header and section views inside each
		 * ChapterItemView.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		}

		/**
		 * Each li directly under the con_one_1 list becomes one chapter node. setNoMore runs
		 * after the single page is parsed, since no further pages are requested.
		 */
		@Override
		public Object loadData(String content, int page) {
			ArrayList<ChapterNode> nodes = new ArrayList<ChapterNode>();
			HtmlParser parser = new HtmlParser(content);

			Document doc = parser.parse();
			// Gives absUrl a base, so relative hrefs in parseChapter resolve to full URLs. Without
			// a base, absUrl returns an empty string for relative links.
			doc.setBaseUri("http://tiku.21cnjy.com/tiku.php");

			Elements es = doc
					.select("ul[id=con_one_1] > li");
			int len = es.size();
			for (int i = 0; i < len; i++) {
				Element e = es.get(i);
				ChapterNode node = parseChapter(e);
				nodes.add(node);
			}
			setNoMore();
			return nodes;
		}

		/**
		 * The first a in document order is taken as the chapter link. Each li in a nested list
		 * gives one section from its first a. If a chapter li or a nested li has no link, first()
		 * returns null and the next access throws.
		 */
		ChapterNode parseChapter(Element e) {
			ChapterNode node = new ChapterNode();

			Element a = e.select("a").first();
			node.title.name = a.text();
			node.title.url = a.absUrl("href");

			Elements es = e.select("ul > li");
			for (Element li : es) {
				Element link = li.select("a").first();
				FileItem item = new FileItem();
				item.name = link.text();
				item.url = link.absUrl("href");
				node.sections.add(item);
			}
			return node;
		}

		@Override
		public View getItemView(int position, View convertView,
				LayoutInflater inflater) {
			ChapterItemView itemView;
			if (convertView == null) {
				itemView = new ChapterItemView(getContext());
			} else {
				itemView = (ChapterItemView) convertView;
			}
			itemView.bind((ChapterNode) getItem(position));
			return itemView;
		}

		@Override
		public ArrayList<Object> toList(Object list) {
			// loadData returns an ArrayList on its only path, so the unchecked cast holds.
			return (ArrayList<Object>) list;
		}

	}

	class ChapterItemView extends MyLinearLayout implements View.OnClickListener {
		ChapterNode chapter;

		public ChapterItemView(Context context) {
			super(context);

			setContentLayout(R.layout.zxjy_charpter_list_item_view);
			setBackgroundResource(R.drawable.white_border_gray);

			titleView = (TextView) findViewById(R.id.charpter);
			titleView.setOnClickListener(this);
			subContainer = (LinearLayout) findViewById(R.id.sub_charpter_container);
		}

		/**
		 * Initialised before the constructor body runs. The same value is then used for all four
		 * paddings of every section row.
		 */
		int padding = AppUtils.getDimen(R.dimen.dp10);
		TextView titleView;
		LinearLayout subContainer;

		/**
		 * subContainer is cleared first because the view may be recycled from another row.
		 * Dividers go only between sections: 3 sections give 3 rows and 2 dividers, and 0 or 1
		 * sections give no divider.
		 */
		public void bind(ChapterNode chapter) {
			this.chapter = chapter;
			titleView.setText(chapter.title.name);
			// The URL is kept in the tag so that onClick can read it back.
			titleView.setTag(chapter.title.url);
			subContainer.removeAllViews();

			boolean first = true;
			for (FileItem c : chapter.sections) {
				if (!first) {
					subContainer.addView(
							AppUtils.inflate(R.layout.horizontal_divider_line),
							LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp0d1));
				}

				TextView sectionView = (TextView) AppUtils
						.inflate(R.layout.textview_normal_font);
				sectionView.setText(c.name);
				sectionView.setTag(c.url);
				sectionView.setPadding(padding, padding, padding, padding);
				sectionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				sectionView.setTextColor(AppUtils.getColor(R.color.font_blue));
				sectionView.setBackgroundResource(R.drawable.s_btn_press_black);
				sectionView.setOnClickListener(this);
				subContainer.addView(sectionView);
				first = false;
			}
		}

		/**
		 * Shared by the header and every section row, since each of them registers this listener.
		 * The tag must be the String set in bind.
		 */
		@Override
		public void onClick(View v) {
			TextView view = (TextView) v;
			Bundle bundle = MyPageActivity.createBundle(view.getText().toString());
			bundle.putString(AppUtils.getString(R.string.url), (String) view.getTag());
			AppUtils.startActivity(getContext(), ZxjyShiTiListActivity.class, bundle);
		}

	}

	/**
	 * One chapter: title holds the header name and URL, and sections holds the links listed under
	 * it in page order.
	 */
	class ChapterNode {
		FileItem title = new FileItem();
		ArrayList<FileItem> sections = new ArrayList<FileItem>();
	}
}
