/*
 * The activity wraps a FeedEditView. Picking a picture starts a system content pick from the
 * Activity, and the activity passes the result back to the view. The title-bar button hands a
 * PostFeedCallback to submit; the view builds a Feed snapshot, and the callback posts it and
 * closes the page.
 */
package com.jalletia.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.ImageItem;

import java.util.ArrayList;

/**
 * Writes a feed; its title-bar button posts it on the board named in the extras and closes.
 */
public class MyCommunityFeedEditActivity extends MyPageActivity implements View.OnClickListener {
	/**
	 * A title, a text and pictures picked from the files. Its Activity hands it the results of the
	 * pick it starts.
	 */
	public static class FeedEditView extends MyLinearLayout implements View.OnClickListener {
		public interface OnSubmitListener {
			boolean onSubmit(Feed feed);
		}

		public static class Feed {
			public String title;
			public String content;
			public ArrayList<String> images;
			public long time;
		}

		/**
		 * The pick's request code. The view ignores results that carry any other code or are not
		 * RESULT_OK.
		 */
		static final int REQUEST_PICK_IMAGE = 2;
		final Activity activity;
		final EditText titleInput;
		final EditText contentInput;
		final ArrayList<String> images = new ArrayList<String>();
		final MyCommunityImageSudoku imageGrid;

		public FeedEditView(Activity activity) {
			super(activity);
			this.activity = activity;
			titleInput = new EditText(activity);
			titleInput.setHint("标题");
			addView(titleInput, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			contentInput = new EditText(activity);
			contentInput.setHint("内容");
			contentInput.setMinLines(5);
			addView(contentInput, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			imageGrid = new MyCommunityImageSudoku(activity);
			addView(imageGrid, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			BtnAdd add = new BtnAdd(activity);
			add.setLabel("添加图片");
			add.setOnClickListener(this);
			addView(add, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		@Override
		public void onClick(View v) {
			// Started from the Activity, not the view, so the result arrives in the Activity's
			// onActivityResult, which must pass it on to the view.
			activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
		}

		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK)
				return;
			// Each successful pick adds one Uri, duplicates included, and the grid is rebuilt from
			// the whole list. After two picks, for example, it gets two items, each using its Uri
			// string for all three ImageItem fields.
			images.add(data.getData().toString());
			ArrayList<ImageItem> items = new ArrayList<ImageItem>();
			for (String image : images)
				items.add(new ImageItem(image, image, image));
			imageGrid.setImages(items);
		}

		public boolean hasContent() {
			return titleInput.length() > 0 || contentInput.length() > 0 || !images.isEmpty();
		}

		public void submit(OnSubmitListener listener) {
			Feed feed = new Feed();
			feed.title = titleInput.getText().toString();
			feed.content = contentInput.getText().toString();
			// Copied so that pictures picked after submitting do not change the posted feed. time
			// is the moment of submit, in milliseconds.
			feed.images = new ArrayList<String>(images);
			feed.time = System.currentTimeMillis();
			listener.onSubmit(feed);
		}
	}

	FeedEditView feedView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		feedView = new FeedEditView(this);
		setContentView(feedView);
		// Added after the base setup, so the page's title bar exists. This activity is the
		// listener, so a tap submits the feed.
		addTitleButton(R.drawable.finish, this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		feedView.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		feedView.submit(new PostFeedCallback(this));
	}
}
