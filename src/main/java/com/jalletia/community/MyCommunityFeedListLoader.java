/*
 * load asks the community SDK for a board's feeds and gives them to the list. Each row is a
 * FeedItemView, reused through convertView and rebound to the item at its position. A row's button
 * shares that feed's text through ShareUtils, and the completion is ignored.
 */
package com.jalletia.community;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;

/**
 * The feeds of a board on the Umeng community, newest first.
 */
public class MyCommunityFeedListLoader extends MyListView {
	public enum FeedFindType {
		FETCH
	}

	/**
	 * One feed; its share button shares the feed's text.
	 */
	class FeedItemView extends MyLinearLayout implements View.OnClickListener, ShareUtils.ShareResultCallback {
		FeedItem item;
		final TextView titleView;
		final TextView contentView;
		final TextView dateView;
		final MyCommunityImageSudoku imageGrid;

		FeedItemView(Context context) {
			super(context);
			setContentLayout(R.layout.my_community_feed_item);
			titleView = (TextView) findViewById(R.id.title);
			contentView = (TextView) findViewById(R.id.content);
			dateView = (TextView) findViewById(R.id.date);
			imageGrid = (MyCommunityImageSudoku) findViewById(R.id.image_grid_view);
			findViewById(R.id.btn).setOnClickListener(this);
		}

		/**
		 * Every field is set on each bind, title visibility included, because a recycled row still
		 * shows the previous feed's values.
		 */
		void bind(FeedItem item) {
			this.item = item;
			titleView.setText(item.title);
			AppUtils.setHidden(titleView, StringUtil.isEmpty(item.title));
			contentView.setText(item.text);
			dateView.setText(AppUtils.formatTime(item.publishTime));
			imageGrid.setImages(item.imageUrls);
		}

		@Override
		public void onClick(View v) {
			ShareUtils.share(activity, item.text, false, this);
		}

		@Override
		public void onComplete() {
		}
	}

	final Activity activity;
	final CommunitySDK sdk;

	public MyCommunityFeedListLoader(Activity activity) {
		super(activity);
		this.activity = activity;
		sdk = CommunityFactory.getCommSDK(activity);
	}

	public void load(String board) {
		setItems(sdk.fetchFeeds(board));
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		// This method only ever creates FeedItemView rows, so a recycled view can be cast back;
		// null means a new row is needed.
		FeedItemView view = (FeedItemView) convertView;
		if (view == null)
			view = new FeedItemView(getContext());
		view.bind((FeedItem) getItem(position));
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
