/*
 * Abstract list that shows CmtItem rows through ItemViews made by the subclass, under a fixed add
 * button that is a non-selectable header. The loader fills it through setItems, and taps on rows
 * are mapped back to their items.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;

/**
 * The comments of a UMCmtListLoadder under an add button, each row an ItemView of the subclass.
 */
public abstract class UMCmtListView extends MyListView {
	public abstract static class ItemView extends MyLinearLayout {
		public ItemView(Context context) {
			super(context);
		}

		public abstract void initViews();

		public abstract void bind(UMCmtListLoadder.CmtItem item);
	}

	private final BtnAdd addButton;

	public UMCmtListView(Context context) {
		super(context);
		addButton = new BtnAdd(context);
		addButton.setLabel("我来补充");
		addHeaderView(addButton, null, false);
	}

	public abstract ItemView createItemView();

	public abstract void onItemClick(View view, UMCmtListLoadder.CmtItem item);

	public void setAddClickListener(View.OnClickListener listener) {
		addButton.setOnClickListener(listener);
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		ItemView view = (ItemView) convertView;
		if (view == null) {
			view = createItemView();
			// initViews runs only for a newly created row, while recycled rows only get bind, so
			// one-time setup of a row belongs in initViews.
			view.initViews();
		}
		view.bind((UMCmtListLoadder.CmtItem) getItem(position));
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position counts the header row, so the header count is subtracted before the lookup;
		// with the one add-button header, a tap at position 1 gives item 0.
		onItemClick(view, (UMCmtListLoadder.CmtItem) getItem(position - getHeaderViewsCount()));
	}
}
