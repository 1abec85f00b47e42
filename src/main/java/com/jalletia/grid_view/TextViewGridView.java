/*
 * Abstract grid of plain text cells built from TextItem data. setItems pads the last row with one
 * shared empty placeholder item so every row is full. onItemClick drops taps on that placeholder
 * before passing real items to onItemSelected. New cells are inflated from a layout and passed
 * once to styleItemView, while recycled ones only get a new title.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyGridView;
import com.jalletia.util.R;
import com.jalletia.util.SkinManager;

import java.util.ArrayList;

public abstract class TextViewGridView extends MyGridView {
	public boolean isPlaceholder(Object obj){
		return obj == placeholder;
	}
	/**
	 * Identity, not content, marks the placeholder: a real TextItem with empty fields is still not
	 * a placeholder, because isPlaceholder compares references.
	 */
	TextItem placeholder = new TextItem("", "", null);
	@Override
	public void setItems(ArrayList<? extends Object> data,
			int numColumns) {
		ArrayList<Object> paddedData = new ArrayList<>();
		// Expects every element of data to be a TextItem; any other type throws ClassCastException
		// in this loop.
		for(TextItem item : (ArrayList<TextItem>)data){
			paddedData.add(item);
		}
		// fill the last row with empty cells
		if(data.size() % numColumns != 0){
			// numColumns must be positive, since zero throws ArithmeticException on the modulo.
			// Example: 7 items in 3 columns gives 7 % 3 = 1, so 3 - 1 = 2 placeholders make 9
			// cells; 6 items add none.
			int toAdd = numColumns - (data.size() % numColumns);
			for(int i = 0; i < toAdd; ++i){
				paddedData.add(placeholder); 
			}
		}
		super.setItems(paddedData, numColumns);
	}
	private void init(){
		int pad = AppUtils.getDimen(R.dimen.normal_spacing);
		setPadding(pad, pad, pad, pad);
		// Background comes from the current skin's page color attribute, resolved once at
		// construction.
		setBackgroundColor(AppUtils.getColor(SkinManager.getInstance().getAttrResourceId(getContext(), R.attr.skin_page_bg_color)));
		setSpacing(AppUtils.getDimen(R.dimen.dp0d2));
	}
	public TextViewGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TextViewGridView(Context context) {
		super(context);
		init();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Placeholder cells from setItems can be tapped too, so they are filtered here before
		// reaching subclasses.
		TextItem topicItem = (TextItem) getItemAtPosition(position);
		if(isPlaceholder(topicItem)){
			return;
		}
		onItemSelected(view, position, topicItem);
	}
	
	@Override
	public View getItemView(int position, View convertView,
			LayoutInflater inflater) {
		TextView itemView;
		if(convertView == null){
			itemView = (TextView) AppUtils.inflate(R.layout.topic_local_grid_view_item);
			styleItemView(itemView);
		}else{
			itemView = (TextView) convertView;
		}
		TextItem topicItem = (TextItem) getItemAtPosition(position);
		itemView.setText(topicItem.title);
		return itemView;
	}
	/**
	 * Empty hook called once per newly inflated cell; override it to style cells.
	 */
	public void styleItemView(TextView itemView){
		
	}

	public static class TextItem {
		public String title;
		public String subtitle;
		public Object tag;
		public TextItem(){
			this("", "", null);
		}
		public TextItem(String title, String subtitle, Object tag){
			this.title = title;
			this.subtitle = subtitle;
			this.tag = tag;
		}
	}
	public abstract void onItemSelected(View view, int pos, TextItem data);
	public static interface CursorCallback {
		public void onResult(Cursor cur, TextItem tag);
	}
}
