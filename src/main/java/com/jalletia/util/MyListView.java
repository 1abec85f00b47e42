/*
 * Binds items to a ListView through an ItemViewAdapter whose provider calls the subclass's
 * getItemView, and registers the view as its own click and scroll listener.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * A list whose subclasses make each row's view (getItemView) and handle a tap on a row
 * (onItemClick). When scrolling stops with the last row shown, the load-more listener, if any,
 * is asked for more.
 */
public abstract class MyListView extends ListView implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	public interface LoadMoreListener {
		void onLoadMore();
	}

	private final ItemViewAdapter adapter = new ItemViewAdapter(new ItemViewAdapter.ViewProvider() {
		public View getView(int position, View convertView, LayoutInflater inflater) {
			return getItemView(position, convertView, inflater);
		}
	});
	/**
	 * Package-visible so owners in this package can set it; while it is null, no more is ever
	 * asked for.
	 */
	LoadMoreListener loadMoreListener;
	private boolean loadMoreEnabled = true;

	public MyListView(Context context) {
		super(context);
		setAdapter(adapter);
		setOnItemClickListener(this);
		setOnScrollListener(this);
	}

	public abstract View getItemView(int position, View convertView, LayoutInflater inflater);

	public void setItems(List<?> items) {
		adapter.setItems(items);
	}

	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	/**
	 * Binds the rows again, e.g. after their items changed.
	 */
	public void refresh() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * A gap of that height between rows, in place of the divider.
	 */
	public void setItemSpacing(int height) {
		// Nulling the divider resets its height to 0 in ListView, so the height must be set
		// afterwards.
		setDivider(null);
		setDividerHeight(height);
	}

	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// With no rows both sides are -1, so an idle scroll on an empty list also asks for more.
		if (scrollState == SCROLL_STATE_IDLE && loadMoreEnabled && loadMoreListener != null
				&& getLastVisiblePosition() == getCount() - 1)
			loadMoreListener.onLoadMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
