/*
 * Replaces the parent's list with a two-column grid when it is built. The grid passes item views
 * and clicks to the same abstract methods and asks this loader for more pages when it reaches its
 * end. show sends each loaded set of items to the grid instead of the list.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * UrlListLoadder showing its items in a grid of two columns instead of a list.
 */
public abstract class UrlGriwLoadder extends UrlListLoadder {
	private final MyGridView gridView;

	public UrlGriwLoadder(Context context) {
		super(context);
		// listView still exists but leaves the layout, so only the grid is shown.
		removeView(listView);
		gridView = new MyGridView(context) {
			@Override
			public View getItemView(int position, View convertView, LayoutInflater inflater) {
				return UrlGriwLoadder.this.getItemView(position, convertView, inflater);
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UrlGriwLoadder.this.onItemClick(parent, view, position, id);
			}
		};
		gridView.setNumColumns(2);
		// Making the loader the grid's load-more listener keeps paging working as it does for the
		// list.
		gridView.setLoadMoreListener(this);
		// Index 0 puts the grid above the status line the parent added; height 0 with weight 1
		// lets it take the space that line leaves.
		addView(gridView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	@Override
	void show(ArrayList<Object> items) {
		gridView.setItems(items);
	}
}
