/*
 * Abstract grid base whose cells are IconTextItemView rows built from IconTextItem data.
 * getItemView reuses a recycled view when one is given and calls onItemViewCreated only for newly
 * built views. It then rebinds title and icon with a fresh ItemClickListener for the cell's item.
 * Subclasses supply onEntryOpen and the creation hook.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.IconText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public abstract class IconTextGridView extends 
MyGridView{
	/**
	 * Cells sit flush against each other; both constructors call this right after super.
	 */
	private void init() {
		setSpacing(0);
	}
	public IconTextGridView(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}
	public IconTextGridView(Context context) {
		super(context);
		init();
	}
	@Override
	public View getItemView(int position, View convertView,
			LayoutInflater inflater) {
		IconTextItemView itemView;
		if(convertView == null){
			itemView = new IconTextItemView(getContext());
			// Runs once per new view, not on reuse, so per-view setup belongs here rather than in
			// bind.
			onItemViewCreated(itemView);
		}else{
			itemView = (IconTextItemView) convertView;
		}
		IconTextItem entry = (IconTextItem) getItemAtPosition(position);
		// A new listener is attached on every bind so a recycled view never keeps the click target
		// of its earlier item.
		itemView.bind(entry, new ItemClickListener(this, entry));
		return itemView;
	}
	
	
	
	/**
	 * Data for one cell; bind reads only title and iconRes, while type and tag carry extra data,
	 * such as the type read by TopicIconTextGridView.
	 */
	public static class IconTextItem {
		public String title;
		public String type;
		public int iconRes;
		public Object tag;
	}
	
	public static class IconTextItemView extends MyLinearLayout {
		IconText iconText;
		public IconTextItemView(Context c) {
			super(c);
			setContentLayout(R.layout.icontext_grid_item_view);
			iconText = (IconText) findViewById(R.id.name_and_icon);
			iconText.setTextSize(AppUtils.getDimen(R.dimen.sp14));
		}
		public void bind(IconTextItem item, OnClickListener listener){
			iconText.setup(item.title, item.iconRes, listener);
		}
		public IconText getIconText() {
			return iconText;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	public abstract void onEntryOpen(IconTextItem item);
	public abstract void onItemViewCreated(IconTextItemView itemView);
}
