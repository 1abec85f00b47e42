/*
 * Saves a paper in the background: onPreExecute shows the loader, doInBackground stores each image
 * of the open paper in the paper's folder and rewrites the saved HTML to point at those files,
 * then saves the entry, and onPostExecute hides the loader and reports the result.
 */
package com.jalletia.zsddq.kaojuan;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.jalletia.topic.TopicListLoader;
import com.jalletia.topic.TopicRecord;
import com.jalletia.topic.TopicStore;
import com.jalletia.util.AppUtils;
import com.jalletia.util.BitmapUtils;
import com.jalletia.util.FileUtils;
import com.jalletia.util.StringUtil;
import com.jalletia.util.ToastUtil;

class DownloadTask extends AsyncTask<Void, Void, Boolean>
{
	final DownloadClickListener owner;
	private final TopicRecord.TopicEntry info;

	DownloadTask(DownloadClickListener owner, TopicRecord.TopicEntry info)
	{
		super();
		this.owner = owner;
		this.info = info;
	}

	@Override
	protected void onPreExecute()
	{
	    owner.activity.pageLoader.setLoading(true);
		ToastUtil.show(owner.activity, "开始下载试卷...");
	}
	
	@Override
	protected Boolean doInBackground(Void... params)
	{
		try {
			// Save every image locally and point the saved page at the local copies
			for (int i = 0; i < owner.activity.imageUrls.length; i++) {
				String url = owner.activity.imageUrls[i];
				if (!StringUtil.isEmpty(url)) {
					String urlHead = TopicListLoader.stripLastSegment(url);
					String relFilename = url.replace(urlHead, "");
					String dir = KaoJuanNeiRongActivity.getPaperDir(owner.activity, owner.activity.getPageTitle());
					// Images whose file already exists are neither fetched again nor rewritten in
					// the content.
					if (!FileUtils.fileExists(dir + relFilename)) {
						info.content = info.content.replace(urlHead, "file://" + dir);
						BitmapUtils.save(dir, relFilename,
							((BitmapDrawable) owner.activity.imageLoader.loadDrawable(url)).getBitmap());
					}
				}
			}

			info.author = "真题试卷";
			TopicStore.save(info);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	@Override
	protected void onPostExecute(Boolean isSuccess)
	{
		onDownloadResult(isSuccess);
	}

	protected void onDownloadResult(Boolean isSuccess)
	{
		owner.activity.pageLoader.setLoading(false);
		// The success toast stays for 5000 ms and names the folder under the app's directory.
		if (isSuccess)
			ToastUtil.show(owner.activity, 
				String.format("试卷已下载到以下目录：\nSD卡/%s/试卷/",
				AppUtils.getAppDirName()), 5000);
		else
			ToastUtil.show(owner.activity, "下载失败T_T，请稍后再重试");
	}
}
