/*
 * Shows a paged list of questions, each with its question and answer HTML in two web views. In
 * online mode the loader fetches one page per call, scrapes each question section and keeps the
 * next-page link for the following call. In offline mode one call returns all saved questions for
 * the subject passed as the url extra, and paging stops at once. The show-answer preference is
 * read once in onCreate and applied to every row bound afterwards.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.dialog.ListDialog;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyMenu;
import com.jalletia.util.PrefsUtils;
import com.jalletia.util.StringUtil;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TtxsShiTiListActivity extends MyPageActivity
{
	/**
	 * Preference key for whether answers start visible; it defaults to hidden.
	 */
	public static final String SHOW_ANSWER_PREF = "shiti_show_answer";
	
	String url;
	boolean showAnswer;
	
	QuestionListLoader loader;
	
	/**
	 * Stays -1 when the page count could not be read; only the first page load sets it.
	 */
	int lastPage = -1;
	PopupWindow popup = null;
	ListDialog dialog = null;
	/**
	 * toList runs for every loaded page, so this flag keeps the title button from being added more
	 * than once.
	 */
	boolean headerAdded = false;
	/**
	 * Added to the loader level to give page numbers that start at 1.
	 */
	int pageOffset = 1;
	// false: list the saved questions of a subject instead of loading a web page
	boolean isOnline = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showAnswer = PrefsUtils.getBoolean(SHOW_ANSWER_PREF, false);
		
		// With no type extra the screen fetches web pages.
		isOnline = this.getIntent().getBooleanExtra(AppUtils.getString(R.string.type), true);
		url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		loader = new QuestionListLoader(this);
		loader.load(url);
		setContentView(loader);
	}

	public static String answerToggleLabel(boolean shown) {
		return shown ? "隐藏答案" : "显示答案";
	}
	
	public static String favoriteToggleLabel(boolean exists) {
		return exists ? "取消收藏" : "收藏该题";
	}
	
	/**
	 * Grid of numbered cells that reuses NumberItemView rows. Its items must be Integers, because
	 * getItemView casts and unboxes them.
	 */
	public abstract static class NumberGridView extends MyGridView
	{
		public NumberGridView(Context context)
		{
			super(context);
			setSpacing(AppUtils.getDimen(R.dimen.dp10));
		}

		@Override
		public View getItemView(int position, View view, LayoutInflater inflater)
		{
			NumberItemView itemView;
			if(view == null)
			{
				itemView = new NumberItemView(getContext());
			}
			else
			{
				itemView = (NumberItemView)view;
			}
			itemView.bind((Integer)getItemAtPosition(position));
			return itemView;
		}
		
		class NumberItemView extends MyLinearLayout
		{
			MyMenu.ItemText label;
			
			public NumberItemView(Context context)
			{
				super(context);
				setBackgroundResource(R.drawable.sub_menu_bg);
				label = new MyMenu.ItemText(getContext());
				label.setTextColor(AppUtils.getColor(R.color.black));
				label.setBackgroundResource(R.drawable.translant_rect);
				addView(label, LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp35));
			}
			
			public void bind(int number)
			{
				label.setText(String.valueOf(number));
			}
		}
	}

	class QuestionListLoader extends UrlListLoadder
	{
		final TtxsShiTiListActivity activity = TtxsShiTiListActivity.this;
		/**
		 * URL of the page the next loadData call fetches. It is reset to the base URL on level 0
		 * and advanced to the next-page link after each fetch.
		 */
		String pageUrl;
		
		public QuestionListLoader(Context context)
		{
			super(context);
			getList().setItemSpacing(AppUtils.getDimen(R.dimen.dp20));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
		}

		@Override
		public View getItemView(int offset, View view, LayoutInflater inflater)
		{
			QuestionItemView itemView;
			if(view == null)
			{
				itemView = new QuestionItemView(getContext());
			}
			else
			{
				itemView = (QuestionItemView)view;
			}
			QuestionData item = (QuestionData)getItem(offset);
			itemView.bind(item, showAnswer);
			return itemView;
		}

		@Override
		public ArrayList<Object> toList(Object data)
		{
			if(!headerAdded)
			{
				headerAdded = true;
				TtxsShiTiListActivity.this.addTitleButton(R.drawable.header_btn_add, new PageMenuClickListener(this));
			}
			// The data is the list that loadData returned.
			return (ArrayList<Object>)data;
		}
		
		ArrayList<QuestionData> parseList(String title) {
			return ShiTiDao.queryBySubject(title);
		}
		
		@Override
		public Object loadData(String baseUrl, int cache_level)
		{
			if(cache_level == 0)
			{
				pageUrl = baseUrl;
			}
			
			ArrayList<QuestionData> list;
			
			if(isOnline) {
				list = new ArrayList<QuestionData>();
				HtmlParser parser = new HtmlParser(pageUrl);
				Document top = parser.parse();
				// Needed so absUrl can turn relative next-page links into full URLs.
				top.setBaseUri("http://www.daydays.com");
				// on the first page, read the page count from the "last page" link
				if(cache_level == 0) try
				{
					Element a = top.select("a:contains(末页)").first();
					// The page count is taken from the text after the slash in the element
					// following the last-page link. For example, "1/12" gives 12. A missing link,
					// a missing sibling or text that is not a number all leave -1.
					String text = a.nextElementSibling().text();
					String page = StringUtil.substringAfter(text, "/");
					lastPage = Integer.parseInt(page);
				}
				catch(Exception ex)
				{
					lastPage = -1;
				}
				Elements questionElements = top.select("section.zsdRConntentJx");
				int count = questionElements.size();
				for(int i = 0; i < count; i++)
				{
					Element ele = questionElements.get(i);
					QuestionData item = parseItem(ele);
					if(item == null) continue;
					// With pageOffset 1, the third load (level 2) gives page 3. The number is the
					// item's 1-based position on its page.
					item.page = pageOffset + cache_level;
					item.number = i + 1;
					list.add(item);
				}
				Element nextLink = top.select("a:contains(下一页)").first();
				// With no next-page link, paging ends; otherwise the absolute link is stored for
				// the next call.
				if(nextLink == null) setNoMore();
				else pageUrl = nextLink.absUrl("href");
			} else {
				// All saved items come back in one call, so paging is stopped first. In this mode
				// baseUrl holds the subject name.
				setNoMore();
				list = parseList(baseUrl);
			}
			
			return list;
		}
		
		/**
		 * Takes the question from the title and option blocks, and the answer from the answer
		 * block with its time stamp removed. Both are formatted for display.
		 */
		QuestionData parseItem(Element ele) {
			QuestionData item = new QuestionData();
			item.title = ApkUtil.getSubjectName();
			item.content = ele.select("div.zsdRconntentQueTitle, div.zsdRconntentQueList").html();
			// The web views load this HTML with a null base URL, so the host is put in front of
			// each src to let images resolve.
			item.content = item.content.replace(" src=\"", " src=\"http://www.daydays.com");
			item.content = TopicContentActivity.formatHtml(item.content);
			
			Element answer = ele.select("div.zsdRconntentAnsMain").first();
			answer.select("div.zsdwriteTime").remove();
			item.answerContent = answer.html();
			item.answerContent = item.answerContent.replace(" src=\"", " src=\"http://www.daydays.com");
			item.answerContent = TopicContentActivity.formatHtml(item.answerContent);
			return item;
		}
		
	}
	
	/**
	 * Static and public so the detail screen can reuse the same row layout.
	 */
	public static class QuestionItemView extends MyLinearLayout
	{
		TextView titleView;
		WebView questionWeb;
		WebView answerWeb;
		TextView saveButton;
		TextView showAnswerButton;
		
		QuestionData question;
		
		public QuestionItemView(Context context)
		{
			super(context);
			setContentLayout(R.layout.shiti_item_list_view);
			setBackgroundResource(R.drawable.white_border_gray);
			
			showAnswerButton = (TextView)findViewById(R.id.show_answer);
			showAnswerButton.setOnClickListener(new ToggleAnswerClickListener(this));
			
			saveButton = (TextView)findViewById(R.id.save);
			saveButton.setOnClickListener(new FavoriteToggleClickListener(this));
			
			titleView = (TextView)findViewById(R.id.title);
			questionWeb = (WebView)findViewById(R.id.question);
			questionWeb.setBackgroundColor(AppUtils.getColor(R.color.almost_transparent));
			questionWeb.setWebViewClient(new HeaderWebViewClient(this));
			
			answerWeb = (WebView)findViewById(R.id.answer);
			answerWeb.setBackgroundColor(Color.parseColor("#f2fcef"));
			answerWeb.setWebViewClient(new FooterWebViewClient(this));
		}
		
		public void bind(QuestionData item, boolean showAnswer) {
			titleView.setText(item.getHeader());
			// The screen-width, one-density-unit-high params (density 2.0 gives 2 px) are set
			// whenever this view takes another item, a recycled view too, so the web views fit the
			// new content once it loads.
			if(question != item) {
				questionWeb.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int)(getResources().getDisplayMetrics().density)));
				answerWeb.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int)(getResources().getDisplayMetrics().density)));
			}
			question = item;
			questionWeb.loadDataWithBaseURL(null, item.content, "text/html", "utf-8", null);
			answerWeb.loadDataWithBaseURL(null, item.answerContent, "text/html", "utf-8", null);
			// Writes the screen-wide setting into the item, so any per-item visibility is
			// overwritten every time the row is bound.
			item.answerVisible = showAnswer;
			showAnswerButton.setText(answerToggleLabel(question.answerVisible));
			AppUtils.setHidden(answerWeb, !question.answerVisible);
			// The favorite label is looked up in the store on each bind, so it follows the current
			// saved state.
			saveButton.setText(favoriteToggleLabel(ShiTiDao.exists(item)));
		}
	}
	
	/**
	 * Serializable so it can travel as an intent extra to the detail screen. The flag is view
	 * state carried along with the data.
	 */
	public static class QuestionData implements Serializable {
		private static final long serialVersionUID = 1L;
		
		String title;
		String content;
		String answerContent;
		
		/**
		 * When page is 0 or less, getHeader leaves the page out and shows only the number.
		 */
		int page;
		int number;
		
		boolean answerVisible = false;
		
		public String getHeader() {
			if(page > 0) {
				// For example, page 2 and number 5 give "第2页第5题：".
				return String.format("第%d页第%d题：", page, number);
			} else {
				return String.format("第%d题：", number);
			}
		}
	}
}
