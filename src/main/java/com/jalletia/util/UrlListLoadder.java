/*
 * All state is kept on the main thread. load resets source, page and the gathered items and raises
 * loads, a generation count; loadPage captures these values for a worker thread. The worker's
 * result is posted back and applied only when no newer load has started, so a late page from an
 * old source is dropped. onPageLoaded appends the page, advances page and passes a fresh copy of
 * all items to show, which a subclass may send elsewhere. loading stops onLoadMore from starting a
 * second fetch while one is running.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list fed page by page from one source (a URL, SQL or HTML, as the subclass reads it).
 * loadData fetches page 0, 1, ... off the main thread; toList turns its result into items, on the
 * main thread, and they are appended. The next page is asked for when the list is scrolled to its
 * end, until loadData calls setNoMore. A status line under the list shows the loading, "no more"
 * and failed states.
 */
public abstract class UrlListLoadder extends MyLinearLayout implements MyListView.LoadMoreListener, View.OnClickListener {
	/**
	 * A subclass can take this out of the layout, as UrlGriwLoadder does.
	 */
	protected MyListView listView;
	private final TextView statusView;
	/**
	 * Everything gathered since the last load; loadData may empty it through clearItems.
	 */
	private final ArrayList<Object> items = new ArrayList<Object>();
	/**
	 * A copy of items made after each page and read by getItem. It is replaced each time and never
	 * changed in place.
	 */
	private ArrayList<Object> shown = new ArrayList<Object>();
	private String source;
	private int page;
	/**
	 * Generation count: each load raises it, and a result whose captured count no longer matches
	 * is ignored.
	 */
	private int loads;
	private boolean loading;
	/**
	 * volatile because setNoMore is called from the loading thread while onPageLoaded reads the
	 * flag on the main thread.
	 */
	private volatile boolean noMore;

	public UrlListLoadder(Context context) {
		super(context);
		listView = new MyListView(context) {
			@Override
			public View getItemView(int position, View convertView, LayoutInflater inflater) {
				return UrlListLoadder.this.getItemView(position, convertView, inflater);
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UrlListLoadder.this.onItemClick(parent, view, position, id);
			}
		};
		// Scroll-to-end events from the list arrive at onLoadMore.
		listView.loadMoreListener = this;
		AppUtils.bindLoader(this, listView);
		statusView = new TextView(context);
		statusView.setGravity(Gravity.CENTER);
		AppUtils.setHidden(statusView, true);
		addView(statusView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public abstract View getItemView(int position, View convertView, LayoutInflater inflater);

	public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

	/**
	 * Fetches page number page (from 0) of the source; null or an exception counts as failed.
	 */
	public abstract Object loadData(String source, int page) throws Exception;

	public ArrayList<Object> toList(Object data) {
		// The default expects loadData to return the list itself; any other kind of result needs
		// an override.
		return (ArrayList<Object>) data;
	}

	public MyListView getList() {
		return listView;
	}

	public Object getItem(int position) {
		// position indexes the last copy passed to show, which is what the list displays.
		return shown.get(position);
	}

	/**
	 * Starts again from page 0 of the source.
	 */
	public void load(String source) {
		this.source = source;
		// Resetting page and noMore lets a reload page through the source again, even after it had
		// reached its end.
		page = 0;
		noMore = false;
		items.clear();
		// Raising loads makes any page still in flight from the previous load be ignored when it
		// arrives.
		loads++;
		loadPage();
	}

	/**
	 * Called by loadData: the page it fetches is the last.
	 */
	public void setNoMore() {
		noMore = true;
	}

	/**
	 * Called by loadData: the items loaded so far are dropped, so its page replaces them.
	 */
	public void clearItems() {
		items.clear();
	}

	/**
	 * With refresh enabled, a tap on the status line loads the source again from page 0.
	 */
	public void setRefreshEnabled(boolean enabled) {
		statusView.setOnClickListener(enabled ? this : null);
	}

	@Override
	public void onClick(View v) {
		// items is emptied at once, but the list keeps showing its old copy until the first new
		// page arrives.
		load(source);
	}

	@Override
	public void onLoadMore() {
		// Ignored before any load, while a page is being fetched, and after the last page; the
		// list may report its end many times.
		if (source != null && !loading && !noMore)
			loadPage();
	}

	/**
	 * Package-private hook, overridden by the grid loader to send the items to its grid.
	 */
	void show(ArrayList<Object> items) {
		listView.setItems(items);
	}

	private void loadPage() {
		// Snapshots of generation, source and page, so the thread serves this request even if load
		// changes the fields meanwhile.
		final int load = loads;
		final String from = source;
		final int at = page;
		loading = true;
		setStatus("正在加载…");
		new Thread() {
			public void run() {
				Object data;
				try {
					// loadData runs on this worker thread, not the main thread.
					data = loadData(from, at);
				} catch (Exception e) {
					AppUtils.logError("failed to load " + from, e);
					data = null;
				}
				final Object result = data;
				AppUtils.postDelayed(new Runnable() {
					public void run() {
						// Only the newest load's result is applied; an older one is dropped, and
						// loading stays as the newer request set it.
						if (load == loads)
							onPageLoaded(result);
					}
				}, 0);
			}
		}.start();
	}

	private void onPageLoaded(Object data) {
		loading = false;
		// A failed page leaves page and items unchanged, so the next onLoadMore asks for the same
		// page again.
		if (data == null) {
			setStatus("加载失败");
			return;
		}
		items.addAll(toList(data));
		// page counts the pages received: after pages 0 and 1 it is 2, the next one to ask for.
		page++;
		shown = new ArrayList<Object>(items);
		show(shown);
		// A null text hides the status line; a setNoMore made by loadData during this page shows
		// the end notice instead.
		setStatus(noMore ? "没有更多了" : null);
	}

	private void setStatus(String text) {
		statusView.setText(text);
		AppUtils.setHidden(statusView, text == null);
	}
}
