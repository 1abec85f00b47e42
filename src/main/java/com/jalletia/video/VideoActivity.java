/*
 * Full-screen player activity. onCreate inflates video_activity, sets up the error tip dialog, the
 * video view's error listener and the progress bar. It then starts a LoadUrlTask with the url from
 * the intent extra keyed by the R.string.url text. parseVideoUrl is the hook that subclasses
 * override to turn that value into a direct address, and the base version returns it unchanged.
 * Back must be pressed twice within two seconds to leave, but when backDisabled is true a single
 * press leaves. startVideo builds the extra that onCreate reads.
 */
package com.jalletia.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyTipDialog;
import com.jalletia.util.MyVideoView;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

public class VideoActivity extends Activity {

	MyVideoView videoView;
	ProgressBar progressBar;

	Runnable pendingTask;
	int position;
	MyTipDialog errorTipDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_activity);

		errorTipDialog = (MyTipDialog) findViewById(R.id.error_tip_dialog);
		errorTipDialog.setTitle("无法播放此视频");
		errorTipDialog.setMessage("视频已被删除或视频格式不支持");
		errorTipDialog.setOnTouchListener(new TipTouchListener(this));

		videoView = (MyVideoView) findViewById(R.id.my_videoview);
		videoView.setOnErrorListener(new VideoErrorListener(this));

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		pendingTask = new HideProgressRunnable(this);

		String url = this.getIntent().getStringExtra(AppUtils.getString(R.string.url));
		LoadUrlTask loadTask = new LoadUrlTask(this);
		loadTask.execute(url);
	}

	/**
	 * Starting at -9999 makes the first press always fall outside the two-second window.
	 */
	private long lastBackTime = -9999;
	Boolean backDisabled = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at time t shows the toast. A second press at t+1500 ms exits, while
			// one at t+2500 ms shows the toast again and restarts the window. Either way the key
			// is consumed.
			if (System.currentTimeMillis() - lastBackTime > 2000 && !backDisabled) {
				ToastUtil.show(getApplicationContext(), "再按一次退出播放", android.widget.Toast.LENGTH_SHORT);
				lastBackTime = System.currentTimeMillis();
			} else {
				exit();
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected String parseVideoUrl(String url) {
		return url;
	}

	/**
	 * Static, so all instances share it; VideoList clears it through clearExitPending before
	 * starting playback.
	 */
	static boolean exitPending = false;

	public static void clearExitPending() {
		exitPending = false;
	}

	final void exit() {
		finish();
	}

	public void openInExternalPlayer(String url) {
		// The MIME type comes from the url's extension and is null when MimeTypeMap knows no type
		// for it. startActivity throws ActivityNotFoundException when no app handles the intent.
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		Intent player = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		player.setDataAndType(uri, mimeType);
		startActivity(player);
	}

	public static void startVideo(Context context, Class<?> activityClass, String videoUrl) {
		Bundle data = new Bundle();
		// Uses the same R.string.url key that onCreate reads back.
		data.putString(AppUtils.getString(R.string.url), videoUrl);
		AppUtils.startActivity(context, activityClass, data);
	}
}
