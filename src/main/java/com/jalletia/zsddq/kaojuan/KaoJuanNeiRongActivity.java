/*
 * Shows one exam paper as HTML in a web view, either built from its image addresses or read back
 * from a saved copy. For an online paper, loadTopic turns the question and answer image lists into
 * HTML and keeps the addresses in imageUrls and the HTML in htmlContent for DownloadClickListener
 * and DownloadTask, while buildUrl adds a download button. A first back press only hides the
 * toolbar and comments, which ResetStateRunnable restores five seconds later; a second press
 * within two seconds leaves the page.
 */
package com.jalletia.zsddq.kaojuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicRecord;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.FileUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.jalletia.util.ToastUtil;

public class KaoJuanNeiRongActivity extends TopicContentActivity
{
	/**
	 * True when the intent's type extra marks a paper opened from the saved list; it chooses the
	 * lookup in loadTopic and suppresses the download button.
	 */
	boolean fromLocal;

	/**
	 * Starts far in the past, so the first back press always shows the hint.
	 */
	public long lastBackTime = -9999;
	String[]		imageUrls;
	ImageLoader imageLoader;
	String htmlContent;

	public KaoJuanNeiRongActivity()
	{
		super();
		imageUrls = null;
		imageLoader = new ImageLoader(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Intent intent = getIntent();
		fromLocal = intent.getBooleanExtra(AppUtils.getString(R.string.type), false);
		initContent(savedInstanceState, fromLocal);
		setWebCommentable(true);
		setWebListener(new UrlLoadHandler(this));
		
	    setToolbarVisible(true);
		setFirstLoad(false);
	}

	@Override
	public String buildUrl(String url)
	{
		// Local papers already sit in the store, so only online ones get the download button.
		if ( !fromLocal ) {
			ActionBarItem downloadItem = new ActionBarItem(this);
	        addActionBarItem(downloadItem);
	        downloadItem.setText("下载");
	        downloadItem.setOnClickListener(new DownloadClickListener(this));
		}
		setCommentVisible(true);
		return url;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// The first back press only shows a hint; a second one within two seconds closes the paper.
		if ( !webView.isShowingCustomView() && event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
			 event.getAction() == KeyEvent.ACTION_DOWN )
		{
			// With the hint shown at 10000 ms, a press at 11500 ms (gap 1500) exits, while one at
			// 12500 ms (gap 2500) shows the hint again and restarts the clock.
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				ToastUtil.show(getApplicationContext(), "再按一次退出试卷阅览");
				lastBackTime = System.currentTimeMillis();
				setToolbarVisible(false);
				setCommentVisible(false);
				// The toolbar and comments return after 5000 ms whether or not a second press
				// came.
				AppUtils.postDelayed(new ResetStateRunnable(this), 5000);
				return true;
			}

			webView.onExitPage();
			if (webView.canGoBack())
				webView.goBack();
			finish();
			return true;
		} else
		    return super.dispatchKeyEvent(event);
	}
	

	@Override
	public TopicRecord.TopicEntry loadTopic(String url, int pageNo) throws Exception
	{
		TopicRecord.TopicEntry topicInfo = new TopicRecord.TopicEntry();
		if (fromLocal) {
			// For local papers, url holds the title, which is the key the saved record was stored
			// under.
			topicInfo = TopicRecord.TopicEntry.findByTitleAndType(LocalKaoJuanListActivity.KAO_JUAN_TYPE, url);
		} else {
			String answerUrl = getIntent().getStringExtra(AppUtils.getString(R.string.activity_data));
			// Question and answer images are joined so DownloadTask saves both, e.g. "a.jpg;b.jpg"
			// and "c.jpg" give three entries; a paper without answer images gives its own alone.
			imageUrls = (StringUtil.isEmpty(answerUrl) ? url : url + ";" + answerUrl).split(";");
			String content = "";
			content += buildImageHtml(url);
			if (!StringUtil.isEmpty(answerUrl)) {
				content += String.format("<p style=\"color:#1c1c1c;font-size:40px\"><strong>%s</strong></p>", "参考答案：");
				content += buildImageHtml(answerUrl);
			}
			topicInfo.content = content;
			// A separate copy of the HTML is kept so DownloadClickListener can save it and
			// DownloadTask can rewrite its image addresses.
			htmlContent = new String(topicInfo.content);
			topicInfo.title = getPageTitle();
		}
		return topicInfo;
	}

	/**
	 * Empty segments are skipped, so "a.jpg;;b.jpg" gives two image paragraphs; the %% in the
	 * format yields a literal % for the width.
	 */
	private String buildImageHtml(String imageList)
	{
		String html = "";
		String[] images = imageList.split(";");
		for (int i = 0; i < images.length; i++) {
			String image = images[i];
			if (!StringUtil.isEmpty(image))
				html += String.format("<p><img style=\"width: 100%%;\""
						+ "height=\"auto\" src=\"%s\"/></p>", image);
		}
		return html;
	}
	
	/**
	 * The path ends with a slash so callers can append a file name directly, as DownloadTask does
	 * with relFilename.
	 */
	public static String getPaperDir(Context context, String title) {
    	return String.format("%s/试卷/%s/", FileUtils.getAppCacheDir(context, "rw"), title);
	}

}
