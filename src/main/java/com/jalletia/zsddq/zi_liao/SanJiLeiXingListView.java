/*
 * List of entry titles for one sub-topic, each row an arrow item holding a single text view. A row
 * click opens SanJiContentActivity with a SanJiContentData built from the categories given to
 * setCategories, with the row's name as title. createItemView is public and static, so rows can be
 * built from a context alone.
 */
package com.jalletia.zsddq.zi_liao;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.MyListView;
import com.jalletia.util.ArrowListItemFactory;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;

import java.io.Serializable;

public class SanJiLeiXingListView extends MyListView {

	public static class SanJiLeiXingItem implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
	}

	String firstCategory;
	String secondCategory;

	public SanJiLeiXingListView(Context context) {
		super(context);
	}

	public void setCategories(String firstCategory, String secondCategory) {
		this.firstCategory = firstCategory;
		this.secondCategory = secondCategory;
	}

	public static class SanJiLeiXingViewHolder {
		public TextView titleView;
	}

	public void openContent(String lastCategory) {
		// A non-null secondCategory makes the content page filter by erji and title instead of
		// loading every row of the yiji.
		SanJiContentActivity.SanJiContentData scData = new SanJiContentActivity.SanJiContentData();
		scData.firstCategory = firstCategory;
		scData.secondCategory = secondCategory;
		scData.title = lastCategory;
		Bundle bundle = SanJiContentActivity.createBundle("");
		bundle.putSerializable(AppUtils.getString(R.string.activity_data), scData);
		AppUtils.startActivity(getContext(), SanJiContentActivity.class, bundle);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SanJiLeiXingItem item = (SanJiLeiXingItem) getItem(position);
		openContent(item.name);
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		if (convertView == null) {
			convertView = createItemView(getContext());
		}
		
		// The holder is read from the tag even for new rows, which works because createItemView
		// sets the tag on the view it returns.
		SanJiLeiXingViewHolder holder = (SanJiLeiXingViewHolder) convertView.getTag();

		SanJiLeiXingItem item = (SanJiLeiXingItem) getItem(position);
		holder.titleView.setText(item.name);
		return convertView;
	}

	/**
	 * Attaches the holder as the view's tag for getItemView to read back.
	 */
	public static View createItemView(Context context) {
		SanJiLeiXingViewHolder holder = new SanJiLeiXingViewHolder();
		int arrowRes = R.drawable.listview_arrow;
		ArrowListItemFactory itemView = ArrowListItemFactory.create(context, arrowRes, null);
		holder.titleView = (TextView) itemView.addContentLayout(R.layout.biao_ti_text);
		itemView.setTag(holder);
		itemView.setMinimumHeight(AppUtils.getDimen(R.dimen.dp70));
		
		return itemView;
	}
}
