/*
 * Leaves loading and the search url to subclasses and supplies the row view. Each row is inflated
 * once and reused through convertView. It is filled from the item at its position, and its picture
 * is fetched by one ImageLoader shared by all rows.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.R;
import com.jalletia.util.UrlListLoadder;

/**
 * Search results of a video site, page by page: each row shows a VideoListView.VideoItem's picture,
 * title and time.
 */
public abstract class SearchResultsView extends UrlListLoadder {
	/**
	 * One loader for every row, built with the umeng_comm_not_found drawable.
	 */
	final ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);

	public SearchResultsView(Context context) {
		super(context);
	}

	/**
	 * Subclasses build the site's search address from the keyword.
	 */
	protected abstract String buildSearchUrl(String keyword);

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		if (convertView == null)
			convertView = AppUtils.inflate(R.layout.video_list_loadder_view_item);
		// Loaded items must be VideoListView.VideoItem objects, or this cast throws.
		VideoListView.VideoItem item = (VideoListView.VideoItem) getItem(position);
		((TextView) convertView.findViewById(R.id.title)).setText(item.title);
		((TextView) convertView.findViewById(R.id.date)).setText(item.time);
		imageLoader.load((ImageView) convertView.findViewById(R.id.video_icon), item.imageUrl);
		return convertView;
	}
}
