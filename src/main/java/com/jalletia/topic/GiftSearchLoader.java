/*
 * Loads paged gift search results from a web page into a grid of image-text tiles, and opens a
 * video page when a tile is tapped. loadData fetches one page and turns each list entry into a
 * tile item holding its title and absolute link. On the first page it also reads the page count,
 * which later calls use to stop paging.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageText;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.jalletia.util.UrlGriwLoadder;
import com.jalletia.video.WebVideoActivity;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class GiftSearchLoader extends UrlGriwLoadder {

	public GiftSearchLoader(Context context) {
		super(context);
	}

	/**
	 * Fixed tile height; the tile's width wraps its content.
	 */
	int tileHeight = AppUtils.getDimen(R.dimen.dp50);
	
	@Override
	public View getItemView(int position,
			View convertView, 
			LayoutInflater inflater) {
		ImageText itemImageText;
		if (convertView == null) {
			itemImageText = new ImageText(getContext());
			itemImageText.setTitleColor(AppUtils.getColor(R.color.font_zheng_wen2));
			itemImageText.setBackgroundResource(R.drawable.white_border_gray);
			AppUtils.setSize(itemImageText, ViewGroup.LayoutParams.WRAP_CONTENT, tileHeight);
		} else {
			itemImageText = (ImageText) convertView;
		}
		itemImageText.bind((ImageText.ImageItem) getItem(position));
		return itemImageText;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// item.data holds the absolute link set in loadData.
		ImageText.ImageItem item = (ImageText.ImageItem) getItem(position);
		WebVideoActivity.launch(getContext(), item.title, 
				(String) item.data);
	}
	
	int totalPages;
	
	@Override
	public Object loadData(String keyword, int pageIndex) {
		// The site counts pages from one, so pageIndex 0 requests page=1.
		String url = String.format("http://iwan.baidu.com/Mobilegame/searchGift?searchquery=%s&page=%d", 
				StringUtil.urlEncode(keyword), (pageIndex + 1));
		ArrayList<ImageText.ImageItem> items = new ArrayList<ImageText.ImageItem>();
		Document doc = new HtmlParser(url).parse();
		for (Element itemNode : doc.select("ul.receive-list").first().select("li")) {
			ImageText.ImageItem item = new ImageText.ImageItem();
			items.add(item);
			item.iconRes = R.drawable.ic_launcher;
			item.title = itemNode.select("p.title").first().text();
			item.data = "http://iwan.baidu.com" +itemNode.select("a").first().attr("href");
		}
		// The total is read only from the first page and kept for later pages. If it can't be
		// parsed, paging stops after the first page.
		if (pageIndex == 0) {
			try {
				String totalText = StringUtil.between(doc.html(), "totalPage:'", "'");
				totalPages = Integer.valueOf(totalText);
			} catch (Exception e) {
				totalPages = 1;
			}
		}
		// Example: with a total of 3, loading pageIndex 2 (page 3) gives 3 <= 3 and marks the end.
		if (totalPages <= (pageIndex + 1)) {
			setNoMore();
		}
		return items;
	}
}
