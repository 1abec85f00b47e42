/*
 * List view for search results. setItems keeps a typed copy of the ItemData rows, and each row
 * shows its text in a reused item view. A click sends the whole list and the clicked index to
 * SearchContentActivity, which pages through the results from there.
 */
package com.jalletia.zsddq.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyListView;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.SpecialContentListActivity.ItemData;
import com.jalletia.zsddq.zi_liao.SanJiLeiXingListView;

import java.util.ArrayList;
import java.util.List;

public class SearchListView extends MyListView {
	ArrayList<ItemData> items = new ArrayList<ItemData>();

	public SearchListView(Context context) {
		super(context);
	}

	String keyword = "";

	/**
	 * Every element must be an ItemData, or the cast throws. Each element is appended to items,
	 * which is the list handed on in onItemClick.
	 */
	@Override
	public void setItems(List<?> list) {
		int len = list.size();
		for (int i = 0; i < len; i++)
			items.add((ItemData) list.get(i));
		super.setItems(list);
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = SearchContentActivity.createBundle(keyword);
		bundle.putSerializable(AppUtils.getString(R.string.activity_data),
				items);
		// The index matches the one in items because both come from the same list.
		// SearchContentActivity reads this value as its starting position.
		bundle.putInt(AppUtils.getString(R.string.id), position);
		AppUtils.startActivity(getContext(), SearchContentActivity.class,
				bundle);
	}

	/**
	 * Recycles convertView when one is given. Views from SanJiLeiXingListView.createItemView must
	 * carry a SanJiLeiXingViewHolder tag for the cast to work, and only the holder's title is
	 * filled.
	 */
	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		if (convertView == null) {
			convertView = SanJiLeiXingListView.createItemView(getContext());
		}
		SanJiLeiXingListView.SanJiLeiXingViewHolder holder = (SanJiLeiXingListView.SanJiLeiXingViewHolder) convertView
				.getTag();

		ItemData data = (ItemData) getItem(position);
		holder.titleView.setText(data.text);
		return convertView;
	}
}
