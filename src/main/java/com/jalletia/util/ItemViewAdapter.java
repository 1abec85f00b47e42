/*
 * Feeds a list of items to an AdapterView and leaves each row's view to a ViewProvider, which gets
 * a LayoutInflater built from the parent's context.
 */
package com.jalletia.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter behind MyListView and MyGridView: their items, with each row's view made by the
 * provider.
 */
public class ItemViewAdapter extends BaseAdapter {
	public interface ViewProvider {
		View getView(int position, View convertView, LayoutInflater inflater);
	}

	private final ViewProvider provider;
	/**
	 * Starts empty, so getCount is 0 before setItems; it must not be null, because every count and
	 * lookup goes through it.
	 */
	private List<?> items = new ArrayList<Object>();

	public ItemViewAdapter(ViewProvider provider) {
		this.provider = provider;
	}

	public void setItems(List<?> items) {
		// Keeps the caller's list itself, so later edits to it show only after
		// notifyDataSetChanged.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when it moves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return provider.getView(position, convertView, LayoutInflater.from(parent.getContext()));
	}
}
