/*
 * List of erji groups. Each row shows the group's name and its count of knowledge points next to
 * an arrow. A row click, or a restore from history, calls openThirdLevel. That method queries the
 * titles under the chosen yiji, erji and sanji into a SanJiData and starts SanJiLeiXingActivity
 * with it. setCategories supplies the yiji and sanji that every row shares.
 */
package com.jalletia.zsddq.zi_liao;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyListView;
import com.jalletia.util.ArrowListItemFactory;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import java.io.Serializable;

public class ErJiLeiXingListView extends MyListView {

	public static class ErJiLeiXingItem implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		public int count;
	}

	String firstCategory;
	/**
	 * Holds the sanji value, not an erji, because openThirdLevel uses it in the sanji filter.
	 */
	String secondCategory;

	public ErJiLeiXingListView(Context context) {
		super(context);
	}

	public void setCategories(String firstCategory, String secondCategory) {
		this.firstCategory = firstCategory;
		this.secondCategory = secondCategory;
	}

	class ErJiLeiXingViewHolder {
		TextView titleView;
		TextView countView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ErJiLeiXingItem item = (ErJiLeiXingItem) getItem(position);
		Bundle extras = MyPageActivity.createBundle(item.name);
		openThirdLevel(firstCategory, secondCategory, item.name, extras);
	}

	/**
	 * Parameters arrive as yiji, sanji, erji. SanJiData stores yiji as title, erji as subtitle and
	 * sanji as historyTitle, and the query filters on all three.
	 */
	public void openThirdLevel(String firstCategory, String secondCategory, String erJiName,
			Bundle bundle) {
		SanJiXingBenDiActivity.SanJiData sanJiData = new SanJiXingBenDiActivity.SanJiData();
		sanJiData.items.clear();
		sanJiData.title = firstCategory;
		sanJiData.subtitle = erJiName;
		sanJiData.historyTitle = secondCategory;
		SanJiRowHandler rowHandler = new SanJiRowHandler(this, sanJiData);
		String sql = String.format(
				"select title from %s where yiji=%s and erji = %s and sanji = %s",
				ApkUtil.getSubjectDbName(), MyDBManager.quote(sanJiData.title),
				MyDBManager.quote(sanJiData.subtitle), MyDBManager.quote(sanJiData.historyTitle));
		MyDBManager.query(sql, rowHandler);
		// Writes into the caller's bundle. From a click, that is a fresh bundle made by
		// createBundle with the item name.
		bundle.putSerializable(AppUtils.getString(R.string.activity_data), sanJiData);
		AppUtils.startActivity(getContext(), SanJiLeiXingActivity.class, bundle);
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		ErJiLeiXingViewHolder holder;
		// A row is built only when no view is recycled. Recycled rows reuse the holder kept in
		// their tag, so the tag must sit on the same view that is returned.
		if (convertView == null) {
			Context context = getContext();
			int arrowRes = R.drawable.listview_arrow;
			ArrowListItemFactory itemView = ArrowListItemFactory.create(context, arrowRes, null);
			convertView = itemView;
			LinearLayout line = (LinearLayout) itemView.addContentLayout(R.layout.erji_listview_item);
			holder = new ErJiLeiXingViewHolder();
			holder.titleView = (TextView) line.findViewById(R.id.title);
			holder.countView = (TextView) line.findViewById(R.id.num);
			itemView.setTag(holder);
		} else {
			holder = (ErJiLeiXingViewHolder) convertView.getTag();
		}

		ErJiLeiXingItem item = (ErJiLeiXingItem) getItem(position);
		holder.titleView.setText(item.name);
		// Example: a count of 12 shows "12个知识点".
		holder.countView.setText(String.format("%d个知识点", item.count));
		return convertView;
	}
}
