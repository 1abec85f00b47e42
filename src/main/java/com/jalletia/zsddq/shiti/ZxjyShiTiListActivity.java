/*
 * Lists the questions of one section page by page, reusing the other list screen's QuestionData.
 * The loader follows next-page links the same way, but each item keeps only the question HTML, and
 * its answer field holds the link to its answer page. Each row's button opens the detail screen
 * for that item. Because onResume asks the list to refresh, rows are bound again, and each bind
 * rereads the saved state from the store.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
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
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.NormalBtn;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ZxjyShiTiListActivity extends MyPageActivity
{

	String url;
	QuestionListLoader2 loader;
	/**
	 * Stays -1 when the page count could not be read; only the first page load sets it.
	 */
	int totalPages = -1;
	boolean loaded;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra(AppUtils.getString(R.string.url)); 
		loader = new QuestionListLoader2(this);
		loader.load(url);
		setContentView(loader);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate, so the loader has been created by now.
		loader.refresh();
	}
	
	PopupWindow popup = null;
	ListDialog dialog = null;
	/**
	 * toList runs for every loaded page, so this flag keeps the title button from being added more
	 * than once.
	 */
	boolean headerAdded = false;
	int pageOffset = 1;
	boolean isOnline = true;
	
	class QuestionListLoader2 extends UrlListLoadder
	{
		final ZxjyShiTiListActivity activity = ZxjyShiTiListActivity.this;
		/**
		 * URL of the page the next loadData call fetches. Level 0 resets it, and each fetch
		 * advances it to the next-page link.
		 */
		String pageUrl;
		
		public QuestionListLoader2(Context context)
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
			ZxjyQuestionItemView itemView;
			if(view == null)
			{
				itemView = new ZxjyQuestionItemView(getContext());
			}
			else
			{
				itemView = (ZxjyQuestionItemView)view;
			}
			TtxsShiTiListActivity.QuestionData item = (TtxsShiTiListActivity.QuestionData)getItem(offset);
			itemView.bind(item);
			return itemView;
		}

		@Override
		public ArrayList<Object> toList(Object data)
		{
			if(!headerAdded)
			{
				headerAdded = true;
				ZxjyShiTiListActivity.this.addTitleButton(R.drawable.header_btn_add, new JumpPageMenuClickListener(this));
			}
			// The data is the list of questions that loadData built.
			return (ArrayList<Object>)data;
		}
		
		public void refresh() {
			getList().refresh();
		}
		
		@Override
		public Object loadData(String baseUrl, int cache_level)
		{
			if(cache_level == 0) {
				pageUrl = baseUrl;
			}
			
			ArrayList<TtxsShiTiListActivity.QuestionData> list;
			
			list = new ArrayList<TtxsShiTiListActivity.QuestionData>();
			HtmlParser parser = new HtmlParser(pageUrl);
			Document top = parser.parse();
			// Needed so absUrl can resolve the next-page and answer links.
			top.setBaseUri("http://tiku.21cnjy.com");
			// on the first page, read the page count (at most 100) from the pager
			if(cache_level == 0) try {
				Element span = top.select("div.fenye span:contains(页)").first();
				// The regex removes everything up to the last slash and the page character. For
				// example, "1/250页" becomes "250", which is then capped at 100. Any failure leaves
				// -1.
				String pageText = span.text().replaceAll(".*/|页", "").trim();
				totalPages = Integer.parseInt(pageText);
				if(totalPages > 100) {
					totalPages = 100;
				}
			} catch(Exception ex) {
				totalPages = -1;
			}
			Elements questionElements = top.select("div.questions_col > ul > li");
			int count = questionElements.size();
			for(int i = 0; i < count; i++) {
				Element ele = questionElements.get(i);
				TtxsShiTiListActivity.QuestionData item = parseItem(ele);
				if(item == null) continue;
				// With pageOffset 1, the level-0 load gives page 1. The number counts every list
				// entry, so entries skipped for having no answer link still use up a number.
				item.page = pageOffset + cache_level;
				item.number = i + 1;
				list.add(item);
			}
			Element link = top.select("a:contains(下一页)").first();
			// With no next-page link, paging ends; otherwise the absolute link is stored for the
			// next call.
			if(link == null) setNoMore();
			else pageUrl = link.absUrl("href");
			return list;
		}
		
		TtxsShiTiListActivity.QuestionData parseItem(Element ele) {
			TtxsShiTiListActivity.QuestionData item = new TtxsShiTiListActivity.QuestionData();
			item.title = ApkUtil.getSubjectName();
			// the answer field holds the link to the answer page until the detail page loads it; an
			// entry without that link is skipped
			Element answerLink = ele.select("a.view_all:contains(解析)").first();
			if(answerLink == null) return null;
			item.answerContent = answerLink.absUrl("href");
			// Removes the button row and any element whose class contains "jammer" before taking
			// the question HTML.
			ele.select("p.btns, [class*=jammer]").remove();
			item.content = ele.html();
			item.content = TopicContentActivity.formatHtml(item.content);
			return item;
		}
		
	}
	
	class ZxjyQuestionItemView extends MyLinearLayout
	{
		/**
		 * The item currently shown. When it changes, bind resets the web view size.
		 */
		TtxsShiTiListActivity.QuestionData question;
		TextView titleView;
		WebView questionWeb; 
		NormalBtn enterAnswerButton;
		TextView saveState;

		public ZxjyQuestionItemView(Context context)
		{
			super(context);
			setContentLayout(R.layout.zxjy_shiti_item_list_view);
			setBackgroundResource(R.drawable.white_border_gray);
			
			saveState = (TextView)findViewById(R.id.save_state);
			enterAnswerButton = (NormalBtn)findViewById(R.id.enter_answer);
			enterAnswerButton.setText("查看答案");
			enterAnswerButton.setOnClickListener(new OpenDetailClickListener(this));
			titleView = (TextView)findViewById(R.id.title);
			questionWeb = (WebView)findViewById(R.id.question);
			
			questionWeb.setBackgroundColor(AppUtils.getColor(R.color.almost_transparent));
			questionWeb.setWebViewClient(new ContentWebViewClient(this));
		}
		
		public void bind(TtxsShiTiListActivity.QuestionData item)
		{
			titleView.setText(item.getHeader());
			// The web view shrinks whenever this view takes another item (a recycled row too), so it
			// fits the new content once it loads.
			if(question != item) {
				questionWeb.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int)(getResources().getDisplayMetrics().density)));
			}
			question = item;
			questionWeb.loadDataWithBaseURL(null, item.content, "text/html", "utf-8", null);
			// The saved-state label and its color are read from the store on every bind.
			if(ShiTiDao.exists(item)) {
				saveState.setText("试题已收藏");
				saveState.setTextColor(AppUtils.getColor(R.color.font_biao_ti2));
			} else {
				saveState.setText("试题未收藏");
				saveState.setTextColor(AppUtils.getColor(R.color.font_blue));
			}
		}
	}    
	
}
