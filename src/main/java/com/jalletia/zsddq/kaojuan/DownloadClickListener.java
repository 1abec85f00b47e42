/*
 * Starts saving the open paper for offline reading unless there is nothing to save or the store
 * already holds an entry like it.
 */
package com.jalletia.zsddq.kaojuan;

import android.view.View;

import com.jalletia.topic.TopicRecord;
import com.jalletia.topic.TopicStore;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

class DownloadClickListener implements View.OnClickListener
{
	final KaoJuanNeiRongActivity activity;


	DownloadClickListener(KaoJuanNeiRongActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// imageUrls stays null until loadTopic builds it for an online paper, so a tap before
		// loading, or on a paper opened from the saved list, does nothing.
		if (activity.imageUrls == null || activity.imageUrls.length == 0)
			return;
		
		TopicRecord.TopicEntry info = new TopicRecord.TopicEntry();
		info.title = activity.getPageTitle();
		// The date is the tip that KaoJuanAdapter put under the chat_tip key.
		info.date = activity.getIntent().getStringExtra(AppUtils.getString(R.string.chat_tip));
		info.content = activity.htmlContent;
		if (TopicStore.isSaved(info)) {
			ToastUtil.show(activity, "您已下载过该试卷啦");
		} else {
			new DownloadTask(this, info).execute();
		}
	}
}
