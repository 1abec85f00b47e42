/*
 * Page listing downloaded videos from DownloadRepository. YKVideoCachedView is a list whose rows
 * are rebuilt from the repository on each refresh and on each download callback, which it receives
 * by installing a CachedDownloadListener and replacing it when detached. In normal mode it lists
 * finished downloads and plays them offline after a size check; in edit mode it lists unfinished
 * ones with a start/stop button per row. CachedItemHolder is the row view, and its buttons are
 * wired to DeleteClickListener and EditItemClickListener.
 */
package com.jalletia.video;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListLoader.TopicItemInfo;
import com.jalletia.util.AppUtils;
import com.jalletia.util.FileUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.jalletia.video_topic.TopicListAdapter.TopicItemView;
import com.youku.download.DownInfo;
import com.youku.download.DownLoaderListener;
import com.youku.player.util.ValidateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YKVideoCachedActivity extends MyPageActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Kept as a separate method so a subclass can supply a view, for instance one in edit
		// mode.
		cachedView = createCachedView();
		// Refreshes again after setEditMode, since the constructor's refresh ran before the mode
		// was set.
		cachedView.refresh();
		setContentView(cachedView);
		setPageTitle("已经下载的视频");
	}

	protected YKVideoCachedView createCachedView()
	{
		YKVideoCachedView cachedView = new YKVideoCachedView(this);
		cachedView.setEditMode(false);
		return cachedView;
	}

	YKVideoCachedView cachedView;

	public static class YKVideoCachedView extends MyListView
	{

		DownloadManager downloadManager;

		public YKVideoCachedView(Context context)
		{
			super(context);
			// Registers in the constructor, so the most recently built list gets repository
			// callbacks.
			DownloadRepository.getInstance().setListener(new CachedDownloadListener(this));
			refresh();
		}

		/**
		 * The repository outlives the page, so when the page goes the list hands it a listener
		 * that does nothing in place of its own.
		 */
		@Override
		protected void onDetachedFromWindow()
		{
			super.onDetachedFromWindow();
			DownloadRepository.getInstance().setListener(new DownLoaderListener());
		}

		boolean editMode;

		/**
		 * Does not refresh; call refresh() after it, since loadItems picks rows by this mode.
		 */
		public void setEditMode(boolean editMode)
		{
			this.editMode = editMode;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View item, int itemPosition, long itemID)
		{
			TopicItemInfo topicInfo = (TopicItemInfo) getItem(itemPosition);
			DownInfo info = (DownInfo) topicInfo.payload;
			// Finished files are checked first: total bytes must equal the file size minus the
			// m3u8 size, e.g. total 10,000,000 with a 10,002,000-byte file and a 2,000-byte m3u8
			// plays offline; any other result shows the damaged-file toast.
			if (info.isDone())
			{
				AppUtils.log("absPath = " + info.getFileAbsPath() + ", m3u8path = " + info.getM3u8Path());
				File absFile = new File(info.getFileAbsPath());
				File m3u8File = new File(info.getM3u8Path());
				long cachedFileLength = FileUtils.getFileSize(absFile, false) - FileUtils.getFileSize(m3u8File, false);
				long totalLength = info.getTotalByte();
				if (totalLength == cachedFileLength)
				{
					VideoPlayHelper.playVideo(getContext(), topicInfo.title, topicInfo.url, true);
				}
				else
				{
					ToastUtil.show(getContext(), "文件不完整或已损坏，请重下");
				}
			}
			else
			{
				// An unfinished download plays online by its vid.
				VideoPlayHelper.playVideo(getContext(), topicInfo.title, topicInfo.url, false);
			}
		}

		@Override
		public View getItemView(int itemPosition, View convertView, LayoutInflater inflater)
		{
			CachedItemHolder itemView;
			// A new holder gets its tags and listeners once; a recycled one keeps them and is only
			// rebound below.
			if (convertView == null)
			{
				itemView = new CachedItemHolder(getContext(), placeholder);
				itemView.deleteButton.setTag(itemView);
				itemView.deleteButton.setOnClickListener(new DeleteClickListener(this));
				itemView.actionButton.setEnabled(true);
				itemView.actionButton.setTag(itemView);
				itemView.actionButton.setOnClickListener(new EditItemClickListener(this));

			}
			else
			{
				itemView = (CachedItemHolder) convertView;
			}
			itemView.bind(itemPosition, (TopicItemInfo) getItem(itemPosition));
			// In edit mode the button is disabled while the task is busy; otherwise it shows play
			// for a stopped task and pause for a running one.
			if (editMode)
			{
				AppUtils.setHidden(itemView.actionButton, false);
				DownInfo info = (DownInfo) itemView.getItem().payload;
				if(info.isOperating())
				{
					itemView.actionButton.setEnabled(false);
				}
				else
				{
					if (info.isIsstop())
					{
						itemView.actionButton.setBackgroundResource(R.drawable.audio_play);
					}
					else
					{
						itemView.actionButton.setBackgroundResource(R.drawable.audio_pause);
					}
					itemView.actionButton.setEnabled(true);
				}
			}
			else
			{
				// Outside edit mode the action button is hidden.
				AppUtils.setHidden(itemView.actionButton, true);
			}
			return itemView;
		}

		private ArrayList<TopicItemInfo> loadItems()
		{
			ArrayList<TopicItemInfo> items = new ArrayList<TopicItemInfo>();

			DownloadRepository repo = DownloadRepository.getInstance();
			List<DownInfo> downInfos = repo.getDownInfos();
			for (DownInfo info : downInfos)
			{
				// Edit mode lists only unfinished downloads, normal mode only finished ones.
				if (editMode && !info.isDone() || // 编辑模式-未下载完成的item
						!editMode && info.isDone()) // 非编辑模式-已下载的item
				{
					TopicItemInfo item = new TopicItemInfo();
					item.title = info.getName();
					item.imageUrl = "";
					item.url = info.getVid();
					item.date = "";
					// Speed is truncated, e.g. 123.7 gives "123K"; a stopped task shows the paused
					// label instead.
					String spdStr = info.isIsstop() ? "暂停" : (int) info.getSpeed() + "K";
					if (!info.isDone())
					{
						// Progress 0.456 rounds to 46, giving a status of 46% with the speed text.
						item.date = "已下载" + (int) Math.round(info.getProgress() * 100.0) + "%　|　" + spdStr;
					}
					item.author = AppUtils.formatDuration(info.getTotalSec());
					item.payload = info;
					// Inserting at 0 lists rows in the reverse of the repository's order.
					items.add(0, item);
				}
			}

			return items;
		}

		/**
		 * Shared placeholder image for every row holder.
		 */
		ImageLoader placeholder = new ImageLoader(R.drawable.video_bg);



		/**
		 * Rebuilds all rows from the repository; CachedDownloadListener calls it on each callback,
		 * including progress.
		 */
		public void refresh()
		{
			setItems(this.loadItems());
		}

		/**
		 * Starts a stopped download or stops a running one; the button is disabled only if that
		 * call succeeds, but shows the waiting icon either way until a callback triggers a refresh
		 * that redraws it.
		 */
		void updateItemState(CachedItemHolder holder)
		{
			DownInfo info = (DownInfo) holder.getItem().payload;
			// A DownInfo that ValidateUtil rejects is left alone.
			if (ValidateUtil.isValid(info))
			{
				if (info.isIsstop())
				{
					if (DownloadRepository.getInstance().startDownload(info.getVid()))
					{
						holder.actionButton.setEnabled(false);
					}
				}
				else
				{
					if (DownloadRepository.getInstance().stopDownload(info.getVid()))
					{
						holder.actionButton.setEnabled(false);
					}
				}
				holder.actionButton.setBackgroundResource(R.drawable.waiting);
			}

		}
	}


	/**
	 * List row with a delete button followed by an action button. getItemView tags both with
	 * the holder.
	 */
	public static class CachedItemHolder extends TopicItemView
	{
		TextView actionButton;
		TextView deleteButton;

		public CachedItemHolder(Context context, ImageLoader placeholder)
		{
			super(context, placeholder, null);
			// Rows hide the like control, show the date icon and use the video background as the
			// icon.
			this.setLikeHidden(true);
			this.enableDateIcon(true);
			this.getIcon().setBackgroundResource(R.drawable.video_bg);

			deleteButton = new TextView(this.getContext());
			deleteButton.setBackgroundResource(R.drawable.delete);
			addButton(deleteButton);

			actionButton = new TextView(this.getContext());
			addButton(actionButton);
		}
	}
}
