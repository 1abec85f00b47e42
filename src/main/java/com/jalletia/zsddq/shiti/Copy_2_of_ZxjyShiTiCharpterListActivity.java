/*
 * Lets the user pick a textbook once per subject, then lists that textbook's chapters and
 * sections. The choice is kept in preferences under subject-specific keys. When no choice is
 * stored, a dialog of textbooks is loaded from the intent's url; otherwise the stored URL is
 * loaded straight into chapterLoader. TextbookChapterListLoader parses in one of two layouts,
 * chosen by allTextbooks, and TextbookChapterItemView renders each node as a header with section
 * rows whose clicks open ZxjyShiTiListActivity.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.dialog.BaseDialog;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.AppUtils.FileItem;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.PrefsUtils;
import com.jalletia.util.SkinManager;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Copy_2_of_ZxjyShiTiCharpterListActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Prefixing the keys with the subject type keeps one stored textbook per subject: a type
		// whose string is X uses X_zxjy_name and X_zxjy_url.
		nameKey = ApkUtil.getKeMuType().toString() + "_zxjy_name";
		urlKey = ApkUtil.getKeMuType().toString() + "_zxjy_url";
		MyLinearLayout layout = new MyLinearLayout(this);

		titleView = new TextView(this);
		titleView.setBackgroundResource(SkinManager.getInstance().getAttrResourceId(
				this, R.attr.skin_main_tab_bar_bg));
		titleView.setTextColor(AppUtils.getColor(SkinManager.getInstance().
				getAttrResourceId(this, R.attr.skin_main_tab_bar_normal_color)));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		titleView.setGravity(Gravity.CENTER);
		layout.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp40));

		chapterLoader = new TextbookChapterListLoader(this);
		AppUtils.bindLoader(layout, chapterLoader);

		BtnAdd btn = new BtnAdd(this);
		btn.setLabel("已收藏的试题");
		btn.setIcon(R.drawable.star_yellow);
		btn.setOnClickListener(new FavoriteLibraryClickListenerCopy(this));
		layout.addView(btn);

		setContentView(layout);

		String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		// A null result means no textbook URL is stored for this subject, so the picker dialog is
		// shown instead.
		String storedUrl = PrefsUtils.getString(urlKey, null);
		if (storedUrl == null) {
			loadTextbooks(url);
		} else {
			// Falls back to the default label when only the URL is stored, and that label then
			// also selects the all-textbooks layout.
			String storedName = PrefsUtils.getString(nameKey, DEFAULT_TEXTBOOK_LABEL);
			titleView.setText(storedName);
			// Set before load because loadData reads it to pick the page layout. The default
			// label means no particular textbook.
			allTextbooks = storedName.equals(DEFAULT_TEXTBOOK_LABEL);
			chapterLoader.load(storedUrl);
		}
		// The action bar item's listener receives the intent's url, not the stored one.
		ActionBarItem item = ActionBarItem.create(this, "教材");
		item.setOnClickListener(new ActionClickListener(this, url));
		addActionBarItem(item);
	}

	TextView titleView;
	String nameKey;
	String urlKey;
	public static final String DEFAULT_TEXTBOOK_LABEL = "不区分教材";
	public static final String TIKU_URL = "http://tiku.21cnjy.com/tiku.php";
	/**
	 * Read by loadData on every load. It stays false on the picker path, because onCreate sets it
	 * only when a stored URL exists.
	 */
	boolean allTextbooks = false;

	/**
	 * Builds a dialog whose content is a ChapterListAdapter, a TextbookChapterListLoader subclass,
	 * which loads the textbook list from url; the dialog is then shown.
	 */
	void loadTextbooks(String url) {
		BaseDialog dlg = new BaseDialog(this);
		dlg.setTitle(ApkUtil.getSubjectName() + "教材选择");
		TextbookChapterListLoader lv = new ChapterListAdapter(this, this, dlg);
		lv.load(url);
		dlg.setContent(lv);
		dlg.show();
	}

	/**
	 * Bound into the layout in onCreate, and loaded there only when a stored URL exists.
	 */
	TextbookChapterListLoader chapterLoader;

	/**
	 * Single-page loader with no list divider: load-more is off, and both parse paths call
	 * setNoMore.
	 */
	class TextbookChapterListLoader extends UrlListLoadder {
		public TextbookChapterListLoader(Context context) {
			super(context);
			getList().setLoadMoreEnabled(false);
			getList().setDivider(null);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}

		/**
		 * Called with page content from loadData and parsed like the plain chapter list: one node
		 * per li under con_one_1.
		 */
		public ArrayList<TextbookChapterNode> parseChapters(String url) {
			ArrayList<TextbookChapterNode> nodes = new ArrayList<TextbookChapterNode>();
			HtmlParser parser = new HtmlParser(url);
			Document doc = parser.parse();
			doc.setBaseUri(TIKU_URL);
			Elements es = doc
					.select("ul[id=con_one_1] > li");
			int len = es.size();
			for (int i = 0; i < len; i++) {
				Element e = es.get(i);
				TextbookChapterNode node = parseChapter(e);
				nodes.add(node);
			}
			setNoMore();
			return nodes;
		}

		/**
		 * Per-textbook layout: takes the first open li in con_one_2, then the first open li inside
		 * it, and turns each li with an id below that into a node through parseSection. If an open
		 * li is missing, first() returns null and the next select throws.
		 */
		@Override
		public Object loadData(String content, int page) {
			if (allTextbooks)
				return parseChapters(content);

			ArrayList<TextbookChapterNode> nodes = new ArrayList<TextbookChapterNode>();
			HtmlParser parser = new HtmlParser(content);
			Document doc = parser.parse();
			doc.setBaseUri(TIKU_URL);
			Element e = doc.select("ul[id=con_one_2] > li.open").first();
			Element liGradeLast = e.select("ul > li.open").first();
			for (Element section : liGradeLast.select("ul > li[id]")) {
				Element a = section.select("a").first();
				String name = a.text();
				String sectionUrl = a.absUrl("href");
				// parseSection runs once per section link, so a textbook with n sections parses n
				// further documents before the list is returned.
				nodes.add(parseSection(sectionUrl, name));
			}
			setNoMore();
			return nodes;
		}

		/**
		 * Goes down three levels of open li to reach the current section. The node's title comes
		 * from the first b element there, and each li below it that has a link adds one section.
		 */
		TextbookChapterNode parseSection(String url, String sectionName) {
			HtmlParser parser = new HtmlParser(url);
			Document doc = parser.parse();
			doc.setBaseUri(TIKU_URL);
			Element e = doc.select("ul[id=con_one_2] > li.open").first();
			Element liGradeLast = e.select("ul > li.open").first();
			Element liSystemLast = liGradeLast.select("ul > li.open").first();

			TextbookChapterNode node = new TextbookChapterNode();
			node.title.name = liSystemLast.select("b").first().text();
			// The header carries no link, so a click on it passes an empty URL on.
			node.title.url = "";

			Elements cn = liSystemLast.select("ul > li");
			for (Element li : cn) {
				Element link = li.select("a").first();
				// A li without a link is skipped rather than added.
				if (link != null) {
					FileItem item = new FileItem();
					item.name = link.text();
					item.url = link.absUrl("href");
					node.sections.add(item);
				}
			}
			return node;
		}

		/**
		 * Works like the plain chapter parser, except that a nested li with no link is skipped
		 * instead of causing a failure.
		 */
		TextbookChapterNode parseChapter(Element e) {
			TextbookChapterNode node = new TextbookChapterNode();

			Element a = e.select("a").first();
			node.title.name = a.text();
			node.title.url = a.absUrl("href");

			Elements es = e.select("ul > li");
			for (Element li : es) {
				Element link = li.select("a").first();
				if (link != null) {
					FileItem item = new FileItem();
					item.name = link.text();
					item.url = link.absUrl("href");
					node.sections.add(item);
				}
			}
			return node;
		}

		@Override
		public View getItemView(int position, View convertView,
				LayoutInflater inflater) {
			TextbookChapterItemView itemView;
			if (convertView == null) {
				itemView = new TextbookChapterItemView(getContext());
			} else {
				itemView = (TextbookChapterItemView) convertView;
			}
			itemView.bind((TextbookChapterNode) getItem(position), position);
			return itemView;
		}

		@Override
		public ArrayList<Object> toList(Object list) {
			return (ArrayList<Object>) list;
		}
	}

	class TextbookChapterItemView extends MyLinearLayout implements
			View.OnClickListener {
		TextbookChapterNode chapter;
		int position;

		public TextbookChapterItemView(Context context) {
			super(context);

			setContentLayout(R.layout.zxjy_charpter_list_item_view);

			titleView = (TextView) findViewById(R.id.charpter);
			titleView.setOnClickListener(this);
			subContainer = (LinearLayout) findViewById(R.id.sub_charpter_container);
		}

		int padding = AppUtils.getDimen(R.dimen.dp10);
		TextView titleView;
		LinearLayout subContainer;

		/**
		 * Same layout as the plain chapter view: subContainer is cleared for reuse, and a divider
		 * goes only between consecutive sections, so 4 sections give 3 dividers.
		 */
		public void bind(TextbookChapterNode chapter, int p) {
			position = p;
			this.chapter = chapter;
			titleView.setText(chapter.title.name);
			titleView.setTag(chapter.title.url);
			subContainer.removeAllViews();

			boolean first = true;
			for (FileItem c : chapter.sections) {
				if (!first) {
					subContainer.addView(
							AppUtils
									.inflate(R.layout.horizontal_divider_line),
							ViewGroup.LayoutParams.MATCH_PARENT,
							AppUtils.getDimen(R.dimen.dp0d1));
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
		 * Serves the header and all section rows. The tag set in bind becomes the url extra.
		 */
		@Override
		public void onClick(View v) {
			TextView view = (TextView) v;
			Bundle bundle = MyPageActivity.createBundle(view.getText().toString());
			bundle.putString(AppUtils.getString(R.string.url), (String) view.getTag());
			AppUtils.startActivity(getContext(),
					ZxjyShiTiListActivity.class, bundle);
		}

	}

	/**
	 * One chapter or section group: title is its header, and sections holds the links below it in
	 * page order.
	 */
	class TextbookChapterNode {
		FileItem title = new FileItem();
		ArrayList<FileItem> sections = new ArrayList<FileItem>();
	}
}
