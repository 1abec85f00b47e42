/*
 * Hosts a feed edit view for writing one record, with a title button that submits it through
 * SaveClickListener. Activity results are passed on to the feed view, and leaving needs a second
 * back press only while the view holds content.
 */
package com.jalletia.zsddq.memorandum;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jalletia.activity.MyDoubleKeyBackActivity;
import com.jalletia.community.MyCommunityFeedEditActivity;
import com.jalletia.util.R;

public class MemorandumRecordEditActivity extends MyDoubleKeyBackActivity {
	
	/**
	 * Serves as the request code when this screen is started and as the result code set on save;
	 * the list activity compares the result code with it.
	 */
	public static final int REQUEST_EDIT = 1;
	MyCommunityFeedEditActivity.FeedEditView feedView;
	String recordType;
	String ownerId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setExitHint("再按一次退出编辑页");
		
		feedView = new MyCommunityFeedEditActivity.FeedEditView(this);
		setContentView(feedView);
		addTitleButton(R.drawable.finish, new SaveClickListener(this));
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		feedView.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Recomputed on every key event, so the exit confirmation follows the current content.
		setNeedConfirmExit(feedView.hasContent());
		return super.dispatchKeyEvent(event);
	}


	
}
