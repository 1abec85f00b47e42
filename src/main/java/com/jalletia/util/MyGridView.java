/*
 * Binds a list of items to a GridView through an ItemViewAdapter with a GridItemProvider for this
 * view, and passes taps to the subclass's onItemClick. Items come straight from setItems, or from
 * loadQuery, which runs the SQL through MyDBManager on the calling thread and hands every row to a
 * GridCursorCollector along with the mapper.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * A grid whose subclasses make each cell's view (getItemView) and handle a tap on a cell
 * (onItemClick).
 */
public abstract class MyGridView extends GridView implements AdapterView.OnItemClickListener {
	/**
	 * Turns one row of a query into one item of the grid.
	 */
	public interface RowMapper {
		Object mapRow(Cursor cursor);
	}

	private final ItemViewAdapter adapter = new ItemViewAdapter(new GridItemProvider(this));

	public MyGridView(Context context) {
		super(context);
		init();
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both constructors call init after super returns, by which point the adapter field has
		// been assigned.
		init();
	}

	private void init() {
		setAdapter(adapter);
		setOnItemClickListener(this);
	}

	public abstract View getItemView(int position, View convertView, LayoutInflater inflater);

	public void setItems(ArrayList<?> items) {
		adapter.setItems(items);
	}

	public void setItems(ArrayList<?> items, int numColumns) {
		setNumColumns(numColumns);
		adapter.setItems(items);
	}

	/**
	 * The same gap between cells across and down.
	 */
	public void setSpacing(int spacing) {
		setHorizontalSpacing(spacing);
		setVerticalSpacing(spacing);
	}

	/**
	 * Shows one item per row of the query, in numColumns columns.
	 */
	public void loadQuery(String sql, int numColumns, RowMapper mapper) {
		ArrayList<Object> items = new ArrayList<Object>();
		MyDBManager.query(sql, new GridCursorCollector(this, mapper, items));
		// items is filled by the time query returns, since the rows are read synchronously.
		setItems(items, numColumns);
	}

	void setLoadMoreListener(MyListView.LoadMoreListener listener) {
		// Replaces any scroll listener set before.
		setOnScrollListener(new GridScrollListener(this, listener));
	}
}
