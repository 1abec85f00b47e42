/*
 * Supplies topic-list rows that show an item's image, title, date, author and like button.
 * getItemView builds a TopicItemView only when no recycled view is given, lets the subclass set it
 * up once through initItemView, then binds the item at that position. Taps reach the subclass's
 * openItem with the same item.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicListLoader.TopicItemInfo;
import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

public abstract class TopicListAdapter extends UrlListLoadder {
	/**
	 * Passed to every row this adapter creates, so all rows bind likes through the same object.
	 */
	UMLikeView.LikeButtonConfig likeConfig = new UMLikeView.LikeButtonConfig(UMLikeView.ImageType.IMAGE_HEART);

	public static class TopicItemView extends MyLinearLayout {
		// looked up once in the constructor
		ImageView icon;
		TextView titleView;
		TextView durationView;
		UMLikeView likeView;
		TextView dateView;
		ImageView dateIcon;

		ImageLoader imageLoader;
		UMLikeView.LikeButtonConfig likeConfig;

		// when true, bind() leaves the like view untouched
		boolean likeHidden = false;
		/**
		 * Kept so that bind can show the date icon again on a dated row after an undated row hid
		 * it.
		 */
		boolean dateIconShown = false;
		// holds the extra buttons; looked up lazily
		LinearLayout buttonContainer = null;

		// current properties
		int position;
		TopicItemInfo item;

		public TopicItemView(Context context, ImageLoader imageLoader, UMLikeView.LikeButtonConfig likeConfig) {
			super(context);
			this.imageLoader = imageLoader;
			this.likeConfig = likeConfig;
			setContentLayout(R.layout.video_topic_list_item);
			setOrientation(LinearLayout.HORIZONTAL);
			this.icon = (ImageView) findViewById(R.id.icon);
			this.titleView = (TextView) findViewById(R.id.title);
			this.durationView = (TextView) findViewById(R.id.duration);
			this.dateView = (TextView) findViewById(R.id.date);
			this.dateIcon = (ImageView) findViewById(R.id.date_icon);
			this.likeView = (UMLikeView) findViewById(R.id.like);

			likeView.setTextMode(0);
			final int w = AppUtils.getDimen(R.dimen.dp25);
			likeView.setIconSize(w, w);
		}

		public void setLikeHidden(boolean likeHidden) {
			this.likeHidden = likeHidden;
			AppUtils.setHidden(likeView, this.likeHidden);
		}


		public void addButton(View btn) {
			int w = AppUtils.getDimen(R.dimen.dp25);
			addButtonSized(btn, w, w);
		}
		public void addButtonSized(View btn, int w, int h) {
			if (buttonContainer == null) {
				// Looked up on first use and cached; every later call appends to the same
				// container, each button with a left margin of dp10.
				buttonContainer = (LinearLayout) findViewById(R.id.btn_container);
			}
			int margin = AppUtils.getDimen(R.dimen.dp10);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
			params.setMargins(margin, 0, 0, 0);
			buttonContainer.addView(btn, params);
		}

		public ImageView getIcon() {
			return icon;
		}

		public TextView getTitle() {
			return titleView;
		}

		public void clearIcon() {
			icon.setImageDrawable(null);
		}

		public TopicItemInfo getItem() {
			return item;
		}

		public int getPosition() {
			return position;
		}

		public void enableDateIcon(boolean show) {
			AppUtils.setHidden(dateIcon, !show);
			dateIconShown = show;
		}

		public void bind(int position, TopicItemInfo item) {
			this.position = position;
			this.item = item;

			imageLoader.load(icon, item.imageUrl);
			titleView.setText(item.title);
			// A hidden like view is left unbound and keeps its earlier binding; otherwise it is
			// tagged from the title through formatTopicTag.
			if (!likeHidden && likeConfig != null) {
				likeConfig.bind(likeView, TopicContentActivity.formatTopicTag(item.title));
			}

			// An empty date hides the icon even if enableDateIcon turned it on, and blanks the
			// text so a recycled row does not keep the last item's date.
			if (StringUtil.isEmpty(item.date)) {
				AppUtils.setHidden(dateIcon, true);
				dateView.setText("");
			} else {
				AppUtils.setHidden(dateIcon, !dateIconShown);
				dateView.setText(item.date);
			}
			// The view named for duration carries the author here; it is hidden when the author is
			// empty.
			if (StringUtil.isEmpty(item.author)) {
				AppUtils.setHidden(durationView, true);
			} else {
				AppUtils.setHidden(durationView, false);
				durationView.setText(item.author);
			}
		}
	}

	public TopicListAdapter(Context context) {
		super(context);
		setPlaceholder(new ImageLoader(R.drawable.umeng_comm_not_found));
	}

	protected ImageLoader placeholder;
	/**
	 * Each row stores the loader it was built with, so a new placeholder only reaches rows created
	 * after this call.
	 */
	public void setPlaceholder(ImageLoader imageLoader) {
		this.placeholder = imageLoader;
	}

	@Override
	public View getItemView(int position, View view, LayoutInflater inflater) {
		TopicItemView itemView;
		if (view == null) {
			itemView = new TopicItemView(getContext(), placeholder, likeConfig);
			// Runs once per newly created row, not on reuse, so setup done here, such as
			// addButton, is not repeated.
			initItemView(itemView);
		} else {
			itemView = (TopicItemView) view;
		}

		TopicItemInfo item = (TopicItemInfo) getItem(position);
		itemView.bind(position, item);
		return itemView;
	}

	@Override
	public ArrayList<Object> toList(Object result) {
		// The loader's result is taken to be the list itself; anything else fails this cast.
		return (ArrayList<Object>) result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		openItem(index, (TopicItemInfo) getItem(index));
	}

	public abstract void initItemView(TopicItemView itemView);
	public abstract void openItem(int index, TopicItemInfo item);
}
