/*
 * Runs keyword loads through the Loadable. load shows the loading text and calls loadData on a new
 * thread. The result is posted back to onDataLoaded. The status line is then set to the failure
 * text and hidden when onDataLoaded returns true, so that text shows only when it returns false.
 * setLoadListener must come before load, which calls the loadable directly.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows its Loadable (when that is a view not shown elsewhere) and loads it by keyword: loadData
 * runs off the main thread, onDataLoaded on it. A status line shows the loading state, and
 * "加载失败" when onDataLoaded reports nothing to show.
 */
public class UrlLoadder extends MyLinearLayout {
	public interface Loadable {
		Object loadData(String keyword) throws Exception;

		/**
		 * data is null when loadData failed; false means nothing is shown.
		 */
		boolean onDataLoaded(Object data);
	}

	private final TextView statusView;
	private Loadable loadable;

	public UrlLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		statusView = new TextView(context);
		statusView.setGravity(Gravity.CENTER);
		AppUtils.setHidden(statusView, true);
		addView(statusView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setLoadListener(Loadable loadable) {
		this.loadable = loadable;
		// A loadable view that is already in a layout keeps its place; only one with no parent is
		// bound to this loader.
		if (loadable instanceof View && ((View) loadable).getParent() == null)
			AppUtils.bindLoader(this, (View) loadable);
	}

	public void load(final String keyword) {
		statusView.setText("正在加载…");
		AppUtils.setHidden(statusView, false);
		// Each call starts its own thread, so overlapping loads each reach onDataLoaded.
		new Thread() {
			public void run() {
				Object data;
				try {
					data = loadable.loadData(keyword);
				} catch (Exception e) {
					AppUtils.logError("failed to load " + keyword, e);
					// A thrown exception is logged and reported to onDataLoaded as null, the same
					// as a failed load.
					data = null;
				}
				final Object result = data;
				AppUtils.postDelayed(new Runnable() {
					public void run() {
						boolean shown = loadable.onDataLoaded(result);
						statusView.setText("加载失败");
						AppUtils.setHidden(statusView, shown);
					}
				}, 0);
			}
		}.start();
	}
}
