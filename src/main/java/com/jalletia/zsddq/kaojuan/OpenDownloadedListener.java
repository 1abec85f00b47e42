/*
 * Opens the list of downloaded papers, LocalKaoJuanListActivity, with a page bundle titled "已下载试卷"
 * from MyPageActivity.createBundle.
 */
package com.jalletia.zsddq.kaojuan;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;

class OpenDownloadedListener implements View.OnClickListener
{
	final KaoJuanListActivity activity;

	OpenDownloadedListener(KaoJuanListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Bundle bundle = MyPageActivity.createBundle("已下载试卷");
		AppUtils.startActivity(activity, LocalKaoJuanListActivity.class, bundle);
	}
}
