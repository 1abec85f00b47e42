/*
 * Abstract page that lists titles supplied by a subclass through getTitleItems and starts a video
 * search for the tapped title. onCreate fetches the list once and hands it to TitleListView. Each
 * row is an arrow list item holding a dp70 text view. That text view is cached in a holder stored
 * as the row's tag, so recycled rows are not rebuilt.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ArrowListItemFactory;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class VideoBiaoTiActivity extends MyPageActivity {

	public abstract ArrayList<TitleItem> getTitleItems();

	/**
	 * Serializable, and its SearchParams field implements Serializable as well, so a whole item
	 * can be serialized.
	 */
	public static class TitleItem implements Serializable {
		private static final long serialVersionUID = 1L;

		public TitleItem(String title, VideoSearchView.SearchParams searchParams) {
			this.title = title;
			this.searchParams = searchParams;
		}

		String title;
		VideoSearchView.SearchParams searchParams;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<TitleItem> allTitles = getTitleItems();
		TitleListView listView = new TitleListView(this);
		listView.setItems(allTitles);
		setContentView(listView);
	}

	class TitleListView extends MyListView {

		class TitleViewHolder {
			TextView titleView;
		}

		public TitleListView(Context context) {
			super(context);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TitleItem item = (TitleItem) getItem(position);
			// The search uses the item's stored parameters, not its title text.
			VideoSearchActivity.startSearch(getContext(), item.searchParams);
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			TitleViewHolder viewHolder;
			ArrowListItemFactory view;
			if (convertView == null) {
				viewHolder = new TitleViewHolder();

				view = ArrowListItemFactory.create(getContext(), R.drawable.listview_arrow, null);
				convertView = view;
				viewHolder.titleView = (TextView) view.addTextView(R.layout.biao_ti_text, AppUtils.getDimen(R.dimen.dp70));

				// Storing the holder as the tag lets a recycled row reuse its text view instead of
				// rebuilding the arrow item.
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (TitleViewHolder) convertView.getTag();
			}

			TitleItem item = (TitleItem) getItem(position);
			viewHolder.titleView.setText(item.title);
			return convertView;
		}
	}
}
