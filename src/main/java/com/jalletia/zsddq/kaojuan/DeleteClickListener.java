/*
 * Removes one saved paper: it deletes the folder that getPaperDir derives from the same title,
 * which is where DownloadTask wrote the images, then the stored record of KAO_JUAN_TYPE with that
 * title, and finally reloads the list and confirms with a toast.
 */
package com.jalletia.zsddq.kaojuan;

import android.view.View;

import com.jalletia.topic.TopicListLoader;
import com.jalletia.topic.TopicRecord;
import com.jalletia.topic.TopicStore;
import com.jalletia.util.FileUtils;
import com.jalletia.util.ToastUtil;

class DeleteClickListener implements View.OnClickListener
{
	final LocalKaoJuanListActivity.LocalKaoJuanAdapter adapter;
	private final TopicListLoader.TopicItemView item;

	DeleteClickListener(LocalKaoJuanListActivity.LocalKaoJuanAdapter adapter, final TopicListLoader.TopicItemView item)
	{
		this.adapter = adapter;
		this.item = item;
	}
		
	@Override
	public void onClick(View v)
	{
		FileUtils.deleteFile(KaoJuanNeiRongActivity.getPaperDir(adapter.getContext(), item.item.title));
		TopicStore.delete(TopicRecord.TopicEntry.findByTitleAndType(LocalKaoJuanListActivity.KAO_JUAN_TYPE, item.item.title));
		adapter.reload();
		ToastUtil.show(adapter.getContext(), "试卷已删除");
	}
}
