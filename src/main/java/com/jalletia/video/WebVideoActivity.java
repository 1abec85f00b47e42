/*
 * Plays web video in a MyWebView, with a separate container for full-screen video. onCreate stacks
 * the web view's parent and a ContentHelper.ContentView, each MATCH_PARENT, in one layout. It then
 * builds a ContentHelper from both, the web view and the callback from createCallback, installs it
 * as the chrome client and loads the intent's url. Back and onPause both ask the ContentHelper to
 * leave full screen first. launch builds the extras that onCreate reads.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ContentHelper;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;

public class WebVideoActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.setFullscreen(this, false);

		MyLinearLayout view = new MyLinearLayout(this);
		setContentView(view);
		setToolbarVisible(true);

		ContentHelper.ContentView videoView = new ContentHelper.ContentView(this);
		MyLinearLayout webParent = new MyLinearLayout(this);
		view.addView(webParent, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		view.addView(videoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		webView = new MyWebView(this);
		webParent.addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The ContentHelper is also kept in chromeClient, so the back handler and onPause can ask
		// it to leave full screen.
		chromeClient = ContentHelper.create(this, webParent, videoView, webView, createCallback());
		webView.setWebChromeClient(chromeClient);

		String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		webView.loadUrl(url);
	}

	/**
	 * Subclasses can override this to supply another callback. It is called once, when onCreate
	 * builds the ContentHelper.
	 */
	protected ContentHelper.BoolCallback createCallback() {
		return new FullscreenListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When exitFullScreen returns true, the press is consumed by leaving full screen;
			// otherwise the default back handling runs.
			if (chromeClient.exitFullScreen())
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Full screen is left before pausing. The page is paused after super.onPause and resumed
		// after super.onResume.
		chromeClient.exitFullScreen();
		super.onPause();
		webView.pauseView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.resumeView();
	}

	/**
	 * The title goes through MyPageActivity.createBundle, and the url goes under the same
	 * R.string.url key that onCreate reads.
	 */
	public static void launch(Context context, String title, String url) {
		Bundle data = MyPageActivity.createBundle(title);
		data.putString(AppUtils.getString(R.string.url), url);
		AppUtils.startActivity(context, WebVideoActivity.class, data);
	}

	MyWebView webView;
	ContentHelper chromeClient;
}
