/*
 * openUrl records the url, shows the loading line and fetches page 0 on a new thread. The result
 * is posted back: the loading line is hidden, and showData decides whether the failure text
 * appears. The stored url lets a tap on the status line repeat the last request. setPageHandler
 * must come before openUrl, which calls the handler at once.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Loads one page through its PageHandler: fetchData off the main thread, then showData on it.
 * The handler, when it is a view not shown elsewhere, is shown under a status line that tells of
 * loading and of a failed load.
 */
public class UrlPageLoadder extends MyLinearLayout implements View.OnClickListener {
	public interface PageHandler {
		Object fetchData(String url, int page) throws Exception;

		/**
		 * Whether the handler can load now; openUrl does nothing otherwise.
		 */
		boolean isValid();

		/**
		 * data is null when fetchData failed; false reports a failed load.
		 */
		boolean showData(Object data);
	}

	private final TextView statusView;
	private PageHandler handler;
	private String url;

	public UrlPageLoadder(Context context) {
		super(context);
		statusView = new TextView(context);
		statusView.setGravity(Gravity.CENTER);
		AppUtils.setHidden(statusView, true);
		addView(statusView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setPageHandler(PageHandler handler) {
		this.handler = handler;
		// A handler view already in a layout keeps its place; only one with no parent is bound
		// under the status line.
		if (handler instanceof View && ((View) handler).getParent() == null)
			AppUtils.bindLoader(this, (View) handler);
	}

	/**
	 * With reload enabled, a tap on the status line after a failed load loads the page again.
	 */
	public void setReloadEnabled(boolean enabled) {
		statusView.setOnClickListener(enabled ? this : null);
	}

	@Override
	public void onClick(View v) {
		openUrl(url);
	}

	public void setLoading(boolean loading) {
		// The text is reset even when hiding, so the line reads the loading text the next time it
		// is shown.
		statusView.setText("正在加载…");
		AppUtils.setHidden(statusView, !loading);
	}

	public void openUrl(final String url) {
		// An invalid handler stops the call before the url changes or any thread starts.
		if (!handler.isValid())
			return;
		this.url = url;
		setLoading(true);
		new Thread() {
			public void run() {
				Object data;
				try {
					// Always asks for page 0; this loader does no paging.
					data = handler.fetchData(url, 0);
				} catch (Exception e) {
					AppUtils.logError("failed to load " + url, e);
					data = null;
				}
				final Object result = data;
				AppUtils.postDelayed(new Runnable() {
					public void run() {
						// The loading line is hidden before showData, and the failure text below
						// may bring it back.
						setLoading(false);
						if (!handler.showData(result)) {
							statusView.setText("加载失败");
							AppUtils.setHidden(statusView, false);
						}
					}
				}, 0);
			}
		}.start();
	}
}
