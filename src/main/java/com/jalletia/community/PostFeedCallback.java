/*
 * Copies the Feed into a FeedItem and turns each image string into an ImageItem that uses it for
 * all three fields. It posts the item to the board read from the editor's id extra, then finishes
 * the editor. It always returns true, and submit does not look at the result.
 */
package com.jalletia.community;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.impl.CommunityFactory;

/**
 * Posts the written feed on the editor's board and closes the editor.
 */
class PostFeedCallback implements MyCommunityFeedEditActivity.FeedEditView.OnSubmitListener {
	final MyCommunityFeedEditActivity activity;

	PostFeedCallback(MyCommunityFeedEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSubmit(MyCommunityFeedEditActivity.FeedEditView.Feed feed) {
		FeedItem item = new FeedItem();
		item.title = feed.title;
		item.text = feed.content;
		for (String image : feed.images)
			item.imageUrls.add(new ImageItem(image, image, image));
		item.publishTime = feed.time;
		String board = activity.getIntent().getStringExtra(AppUtils.getString(R.string.id));
		CommunityFactory.getCommSDK(activity).postFeed(board, item);
		activity.finish();
		return true;
	}
}
