package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyWebView;
import com.jalletia.util.UrlPageLoadder;

/**
 * Page loader that renders each loaded topic in its own web view. Subclasses supply loadItem.
 */
public abstract class ContentPageLoader extends UrlPageLoadder {

	ContentWebView webView;
	
	public ContentPageLoader(Context context) {
		super(context);
		// Registered as page handler so it receives every loaded item.
		webView = new DefaultContentWebView(this, getContext());
		setPageHandler(webView);
	}

	public abstract TopicRecord.TopicEntry loadItem(String url, int pageNum) throws Exception;
	
	public ContentWebView getWebView(){
		return webView;
	}
	
	public void setWebViewTitle(boolean value){
		webView.setTitleShown(value);
	}
	
	public static abstract class ContentWebView extends MyWebView implements UrlPageLoadder.PageHandler{

		boolean formatEnabled = true;
		boolean titleShown = true;
		boolean autoReload = false;
		
		public ContentWebView(Context context) {
			super(context);
		}
		
		public void setFormatEnabled(boolean enabled){
			formatEnabled = enabled;
		}
		
		public void setTitleShown(boolean shown){
			this.titleShown = shown;
		}
		
		public void setAutoReload(boolean value){
			autoReload = value;
		}
		
		/**
		 * A null item renders nothing and returns false; any other item must be a TopicEntry.
		 * titleShown is passed as buildHtml's addTitle, so it decides whether the title and date
		 * lead the page. Links are not rewritten here.
		 */
		@Override
		public boolean showData(Object item) {
			if (item == null) {
				return false;
			}
			TopicRecord.TopicEntry story = (TopicRecord.TopicEntry) item;
			if(formatEnabled){
				story.content = TopicContentActivity.formatHtml(story.content);
			}
			loadHtml(TopicRecord.buildHtml(story, false, titleShown));
			// When this is on, a refresh is posted 3 seconds after every render.
			if(autoReload){
				AppUtils.postDelayed(new DelayedRefresh(this), 3000L);
			}
			return true;
		}

		@Override
		public boolean isValid() {
			return true;
		}
	}
}
