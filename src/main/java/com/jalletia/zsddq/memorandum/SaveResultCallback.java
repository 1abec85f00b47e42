/*
 * Takes the submitted feed, rejects it when title, content and images are all empty, and otherwise
 * sends it back to the list screen as a serialized record, then closes the edit screen.
 */
package com.jalletia.zsddq.memorandum;

import android.os.Bundle;

import com.jalletia.community.MyCommunityFeedEditActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.jalletia.util.ToastUtil;

class SaveResultCallback implements MyCommunityFeedEditActivity.FeedEditView.OnSubmitListener {
	
	final SaveClickListener saveListener;

	SaveResultCallback(SaveClickListener saveListener) {
		this.saveListener = saveListener;
	}

	@Override
	public boolean onSubmit(MyCommunityFeedEditActivity.FeedEditView.Feed feed) {
		// Any one of the three is enough to save; an all-empty feed shows a toast and returns
		// false.
		if (StringUtil.isEmpty(feed.title)
				&& StringUtil.isEmpty(feed.content)
				&& feed.images.size() == 0) {
			ToastUtil.show(saveListener.activity,
					"内容不能为空...");
			return false;
		} else {
			RecordDao.Record record = new RecordDao.Record();
			record.title = feed.title;
			record.content = feed.content;
			record.images = feed.images;
			record.time = feed.time;
			Bundle data = new Bundle();
			data.putSerializable(AppUtils.getString(R.string.activity_data), record);
			// The result code is REQUEST_EDIT, which the list activity checks before inserting;
			// type and owner are left for it to fill.
			AppUtils.setActivityResult(saveListener.activity, MemorandumRecordEditActivity.REQUEST_EDIT, data);
			saveListener.activity.finish();
		}
		return true;
	}
	
}
