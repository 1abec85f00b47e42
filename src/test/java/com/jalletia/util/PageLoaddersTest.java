package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class PageLoaddersTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	static class TitleView extends TextView implements UrlPageLoadder.PageHandler, UrlLoadder.Loadable {
		TitleView(Context context) {
			super(context);
		}

		public Object fetchData(String url, int page) {
			return new HtmlParser(url).parse().title();
		}

		public boolean isValid() {
			return true;
		}

		public boolean showData(Object data) {
			return onDataLoaded(data);
		}

		public Object loadData(String keyword) {
			return fetchData("http://files.example/", 0) + " " + keyword;
		}

		public boolean onDataLoaded(Object data) {
			setText((String) data);
			return data != null;
		}
	}

	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void pageLoaderShowsTheFetchedPageOrTellsItFailed() throws Exception {
		UrlPageLoadder loader = new UrlPageLoadder(context);
		TitleView page = new TitleView(context);
		loader.setPageHandler(page);
		assertSame(loader, page.getParent());
		TextView status = (TextView) loader.getChildAt(0);

		loader.openUrl("http://files.example/");
		waitUntil(() -> page.length() > 0);
		assertEquals("files.example", page.getText().toString());

		loader.openUrl("http://files.example/none.html");
		waitUntil(() -> status.getText().toString().equals("加载失败"));
		assertEquals(View.VISIBLE, status.getVisibility());
	}

	@Test
	public void keywordLoaderHandsItsLoadableTheResult() throws Exception {
		UrlLoadder loader = new UrlLoadder(context, null);
		TitleView list = new TitleView(context);
		loader.setLoadListener(list);
		loader.load("英语");
		waitUntil(() -> list.length() > 0);
		assertEquals("files.example 英语", list.getText().toString());
		assertSame(loader, list.getParent());
	}
}
