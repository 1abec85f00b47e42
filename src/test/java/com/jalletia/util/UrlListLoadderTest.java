package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class UrlListLoadderTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	/**
	 * Pages as the question lists read them: the items of a page, then its 下一页 link.
	 */
	static class PageLoader extends UrlListLoadder {
		String next;
		int fetches;

		PageLoader(Context context) {
			super(context);
		}

		@Override
		public Object loadData(String url, int page) {
			fetches++;
			Document doc = new HtmlParser(page == 0 ? url : next).parse();
			ArrayList<Object> items = new ArrayList<Object>();
			for (Element li : doc.select("li"))
				items.add(li.text());
			Element link = doc.select("a:contains(下一页)").first();
			if (link == null)
				setNoMore();
			else
				next = link.absUrl("href");
			return items;
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			TextView view = new TextView(getContext());
			view.setText((String) getItem(position));
			return view;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	}

	static void waitFor(PageLoader loader, int fetches) throws InterruptedException {
		for (int i = 0; i < 250 && (loader.fetches < fetches || loader.getList().getCount() < fetches * 2); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static void scrollToEnd(PageLoader loader) {
		loader.getList().onScrollStateChanged(loader.getList(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void pagesThroughToTheLastPageAndStops() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		PageLoader loader = new PageLoader(activity);
		activity.setContentView(loader);
		loader.load("http://files.example/list/1.html");
		waitFor(loader, 1);
		assertEquals(2, loader.getList().getCount());

		scrollToEnd(loader);
		waitFor(loader, 2);
		assertEquals(4, loader.getList().getCount());
		assertEquals("第三题", loader.getItem(2));
		assertEquals("没有更多了", ((TextView) loader.getChildAt(1)).getText().toString());

		scrollToEnd(loader);
		Thread.sleep(300);
		assertEquals(2, loader.fetches);
	}
}
