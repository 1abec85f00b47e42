/*
 * Shows the chapters scraped from one web page, each with its sections as clickable text, above a
 * button that opens the saved questions. The loader turns each item of the chapter list into a
 * ChapterData, and paging is off, so only one page loads. Chapter titles and section entries keep
 * their absolute link as the view tag. A click opens the question list screen with that link,
 * using the clicked text as the title.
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
import com.jalletia.util.BtnAdd;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.zsddq.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ZxjyShiTiCharpterListActivity extends MyPageActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		ChapterListLoader loader = new ChapterListLoader(this);
		loader.load(url);
		MyLinearLayout container = new MyLinearLayout(this);
		AppUtils.bindLoader(container, loader);
		BtnAdd add = new BtnAdd(this);
		add.setLabel("已收藏的试题");
		add.setIcon(R.drawable.star_yellow);
		add.setOnClickListener(new OpenFavoritesClickListener(this));
		container.addView(add);
		setContentView(container);
	}

	class ChapterItemView extends MyLinearLayout implements View.OnClickListener
	{
		ChapterData data;
		TextView titleView;
		LinearLayout sectionContainer;
		/**
		 * Inner padding applied to each section text view.
		 */
		int padding = AppUtils.getDimen(R.dimen.dp10);
    	
		public ChapterItemView(Context context)
		{
			super(context);
			setContentLayout(R.layout.zxjy_charpter_list_item_view);
			setBackgroundResource(R.drawable.white_border_gray);
			titleView = (TextView)findViewById(R.id.charpter);
			titleView.setOnClickListener(this);
			sectionContainer = (LinearLayout)findViewById(R.id.sub_charpter_container);
		}

		/**
		 * Rows are recycled, so the old sections are cleared first. A divider goes before every
		 * section except the first, so three sections get two dividers.
		 */
		public void bind(ChapterData item)
		{
			data = item;
			titleView.setText(item.title.name);
			// The tag holds the link that onClick reads back.
			titleView.setTag(item.title.url);
			sectionContainer.removeAllViews();
			boolean first = true;
			for(AppUtils.FileItem section : item.sections)
			{
				if(!first) sectionContainer.addView(AppUtils.inflate(R.layout.horizontal_divider_line), LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp0d1));
				first = false;
				TextView t = (TextView)AppUtils.inflate(R.layout.textview_normal_font);
				t.setText(section.name);
				t.setTag(section.url);
				t.setPadding(padding, padding, padding, padding);
				t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				t.setTextColor(AppUtils.getColor(R.color.font_blue));
				t.setBackgroundResource(R.drawable.s_btn_press_black);
				t.setOnClickListener(this);
				sectionContainer.addView(t);
			}
		}

		@Override
		public void onClick(View v)
		{
			// This listener is attached only to text views whose tag is a String link, so both
			// casts hold.
			TextView text = (TextView)v;
			Bundle extras = MyPageActivity.createBundle(text.getText().toString());
			extras.putString(AppUtils.getString(R.string.url), (String)text.getTag());
			AppUtils.startActivity(getContext(), ZxjyShiTiListActivity.class, extras);
		}
	}
	
	class ChapterListLoader extends UrlListLoadder
	{
		public ChapterListLoader(Context context)
		{
			super(context);
			// The chapter list is a single page, so load-more is disabled here and loadData also
			// calls setNoMore.
			getList().setLoadMoreEnabled(false);
			getList().setItemSpacing(AppUtils.getDimen(R.dimen.dp20));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
		}

		@Override
		public Object loadData(String baseUrl, int cache_level)
		{
			ArrayList<ChapterData> list = new ArrayList<ChapterData>();
			HtmlParser parser = new HtmlParser(baseUrl);
			Document top = parser.parse();
			// Needed so absUrl can resolve the relative chapter and section links.
			top.setBaseUri("http://tiku.21cnjy.com/tiku.php");
			
			Elements charpters = top.select("ul[id=con_one_1] > li");
			int charpter_count = charpters.size();
			for(int i = 0; i < charpter_count; i++) {
				list.add(parseChapter(charpters.get(i)));
			}
			setNoMore();
			return list;
		}
		
		ChapterData parseChapter(Element ele) {
			ChapterData item = new ChapterData();
			// The chapter's first link is taken as its title and target.
			Element a = ele.select("a").first();
			item.title.name = a.text();
			item.title.url = a.absUrl("href");
			// Section entries are the list items of the nested lists inside the chapter item.
			Elements sections = ele.select("ul > li");
			for(Element sec : sections) {
				a = sec.select("a").first();
				AppUtils.FileItem section = new AppUtils.FileItem();
				section.name = a.text();
				section.url = a.absUrl("href");
				item.sections.add(section);
			}
			return item;
		}
		
		@Override
		public View getItemView(int position, View convertView, LayoutInflater container)
		{
			ChapterItemView itemView;
			if(convertView == null)
			{
				itemView = new ChapterItemView(getContext());
			}
			else
			{
				itemView = (ChapterItemView)convertView;
			}
			itemView.bind((ChapterData)getItem(position));
			return itemView;
		}

		@Override
		public ArrayList<Object> toList(Object data)
		{
			// The data is the list of chapters that loadData built.
			return (ArrayList<Object>)data;
		}
		
	}
	
	class ChapterData {
    	/**
    	 * Both fields start non-null, so parseChapter can fill them in directly.
    	 */
    	AppUtils.FileItem title = new AppUtils.FileItem();
    	ArrayList<AppUtils.FileItem> sections = new ArrayList<AppUtils.FileItem>();
    }
}
