/*
 * Base screen that shows one topic page in a web view beside a comment view, and keeps a back
 * history of visited URLs. initContent wires a UrlPageLoadder to the TopicWebView. Its fetchData
 * calls the subclass's loadTopic. Its showData records the topic, sets the chat item, adds the
 * save toggle once, lets buildUrl rewrite the content and then renders it. pushUrl and the back
 * key share history and currentUrl.
 */
package com.jalletia.topic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ChatHelper;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ContentHelper;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.jalletia.util.UrlPageLoadder;
import com.jalletia.video_topic.VideoTopicContentActivity;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public abstract class TopicContentActivity extends MyPageActivity {
	
	/**
	 * Set by every non-null showData and read by SaveToggleItem; it stays null until the first
	 * topic arrives.
	 */
	TopicRecord.TopicEntry currentTopic;
	/**
	 * Setting this back to true makes the next showData add another save item.
	 */
	boolean firstLoad = true;
	protected TopicWebView webView;
	MyCommentView commentView;
	public UrlPageLoadder pageLoader;
	/**
	 * Holds earlier URLs only, never the one showing; currentUrl stays empty until the first
	 * pushUrl.
	 */
	protected ArrayList<String> history = new ArrayList<String>();
	String currentUrl = "";
	ContentHelper contentHelper;
	TopicSaveItem saveItem;
	/**
	 * Decides whether showData puts the topic title in the page title. The title inside the HTML
	 * is set separately by the web view's titleShown.
	 */
	boolean showHtmlTitle = true;
	String topicType;
	
	public void setShowHtmlTitle(boolean value){
		showHtmlTitle = value;
	}
	
	/**
	 * Opens url, then pushes the previous URL if there was one. Example: pushUrl(A) then
	 * pushUrl(B) leaves history [A] and currentUrl B; back then opens A and leaves history empty.
	 */
	public void pushUrl(String url){
		pageLoader.openUrl(url);
		if(currentUrl.length() != 0){
			history.add(currentUrl);
		}
		currentUrl = url;
	}
	
	@Override
	public void finish() {
		super.finish();
		//页面关闭100毫秒后释放网页视图
		AppUtils.postDelayed(new ReleaseWebViewTask(this), 100L);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves full screen, then pops and reopens the last URL without pushing the
		// current one. Only with empty history does it fall through to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(contentHelper.exitFullScreen()){
				return true;
			}
			if(history.size() != 0){
				currentUrl  = history.remove(history.size() - 1);
				pageLoader.openUrl(currentUrl);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		contentHelper.exitFullScreen();
		super.onPause();
		webView.pauseView();
	}
	
	public void setWebListener(MyWebView.UrlInterceptor listener){
		webView.setUrlInterceptor(listener);
	}
	
	public void setWebCommentable(boolean enabled){
		webView.setCommentable(enabled);
	}
	@Override
	protected void onResume() {
		super.onResume();
		webView.resumeView();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate is called inside initContent, so a subclass that overrides onCreate must
		// call initContent instead, passing true to enable reloading.
		initContent(savedInstanceState, false);
	}
	
	/**
	 * The web view and comment view must exist before ContentHelper is created, and the loader
	 * needs its handler before pushUrl starts the first load. The local currentUrl shadows the
	 * field, which pushUrl sets.
	 */
	protected void initContent(Bundle savedInstanceState, boolean autoReload){
		super.onCreate(savedInstanceState); 
		Bundle bundle = this.getIntent().getExtras(); 
		String currentUrl = bundle.getString(AppUtils.getString(R.string.url));
		this.topicType = AppUtils.getBundleString(bundle, AppUtils.getString(R.string.topic_type), "");
		MyLinearLayout ll = new MyLinearLayout(this);
		this.setContentView(ll);
		this.commentView = new MyCommentView(this);
		ContentHelper.ContentView contentView = new ContentHelper.ContentView(this);
		ll.addView(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ll.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.webView = new TopicWebView(this);
		webView.setTitleShown(bundle.getBoolean(AppUtils.getString(R.string.show_html_title), true));
		this.contentHelper = ContentHelper.create(this, commentView, contentView, webView, createLoadListener());
		webView.setWebChromeClient(contentHelper);
		this.pageLoader = new UrlPageLoadder(this);
		pageLoader.setPageHandler(webView);
		// autoReload goes to the page loader here, not to the web view's own autoReload flag.
		pageLoader.setReloadEnabled(autoReload);
		this.commentView.setPageLoader(pageLoader);
		pushUrl(currentUrl);
	}
	/**
	 * Receives the topic's content after formatHtml and returns the content that gets rendered.
	 */
	public abstract String buildUrl(String url);
	
	public abstract TopicRecord.TopicEntry loadTopic(String url, int page) throws Exception;
	
	public class TopicWebView extends ContentPageLoader.ContentWebView{
		
		public TopicWebView(Context context){
			super(context);
		}
		
		TopicContentActivity getActivity() {
			return TopicContentActivity.this;
		}
		
		@Override
		public Object fetchData(String url, int page) throws Exception {
			return loadTopic(url, page);
		}
		
		@Override
		public boolean isValid() {
			return true;
		}
		@Override
		public boolean showData(Object item) {
			if(item == null){
				return false;
			}
			currentTopic = (TopicRecord.TopicEntry) item;
			// The chat key comes from formatTopicTag, the same tag TopicListLoader gives the
			// item's like button.
			ChatHelper.ChatItem chat = new ChatHelper.ChatItem(currentTopic.title, formatTopicTag(currentTopic.title));
			commentView.setChatItem(chat);
			if(firstLoad){
				firstLoad = false;
				saveItem = new SaveToggleItem(this, getContext());
				int padding = AppUtils.getDimen(R.dimen.dp8);
				saveItem.setPadding(0, padding, 0, padding);
				// The toggle starts in the stored state of the first topic shown.
				saveItem.setSaved(TopicStore.isSaved(currentTopic));
				TopicContentActivity.this.addActionBarItem(saveItem);
			}
			// The style block is added here, and ContentWebView.showData adds it again unless
			// setWebViewFormatted(false) was called.
			currentTopic.content = formatHtml(currentTopic.content);
			currentTopic.content = buildUrl(currentTopic.content);
			if(showHtmlTitle){
				TopicContentActivity.this.setPageTitle(currentTopic.title);
			}
			return super.showData(item);
		}
	}
	
	public interface ContentCallback {
		void onLoaded(TopicRecord.TopicEntry topicEntry, boolean loadedFromCache);
	}
	
	protected ContentHelper.BoolCallback createLoadListener(){
		return new ContentListener(this);
	}
	
	/**
	 * Example: title "Foo" gives "tiezi_Foo".
	 */
	public static String formatTopicTag(String title){
		return String.format("tiezi_%s", title);
	}
	
	public static void startTopic(Context context, String title, String url, 
			Class<?> clazz){
		startTopicWithType(context, title, "", url, clazz);
	}
	
	public static void startTopicWithType(Context context, String title, String type,
			String url, Class<?> clazz){
		startTopicWithOptions(context, title, true, type, url, clazz);
	}
	
	/**
	 * Uses the same resource-string keys that initContent reads back.
	 */
	public static Bundle buildArguments(String title, boolean showHtmlTitle, String type,
			String url){
		Bundle bundle = MyPageActivity.createBundle(title);
		bundle.putString(AppUtils.getString(R.string.url), url);
		bundle.putBoolean(AppUtils.getString(R.string.show_html_title), showHtmlTitle);
		bundle.putString(AppUtils.getString(R.string.topic_type), type);
		return bundle;
	}
	
	public static void startTopicWithOptions(Context context, String title, 
			boolean showHtmlTitle, String type, String url, Class<?> activityClass){
		Bundle bundle = buildArguments(title, showHtmlTitle, type, url);
		AppUtils.startActivity(context, activityClass, bundle);
	}
	
	public MyCommentView getCommentView(){
		return commentView;
	}
	
	public void setCommentVisible(boolean visible){
		commentView.setCommentVisible(visible);
	}
	public void setFirstLoad(boolean value){
		firstLoad = value;
	}
	
	public void setSaveItemHidden(boolean hidden){
		// saveItem exists only after the first topic has been shown.
		AppUtils.setHidden(saveItem, hidden);
	}
	
	public void setWebViewFormatted(boolean value){
		webView.setFormatEnabled(value);
	}
	
	public void setWebViewTitle(boolean value){
		webView.setTitleShown(value);
	}
	
	/**
	 * Null or empty content is returned as is. Otherwise every occurrence of each term is removed,
	 * in order; for example, "a-b_c" with terms "-" and "_" gives "abc".
	 */
	public static String removeTerms(String content, String... terms){
		if(StringUtil.isEmpty(content)){
			return content;
		}
		for(String term : terms){
			if(content.contains(term)){
				content = content.replace(term, "");
			}
		}
		return content;
	}

	/**
	 * Fits the page's pictures to the screen's width.
	 */
	public static String formatHtml(String html) {
		return "<style>img {max-width:100%; height:auto}</style>" + html;
	}

	public static String escapeHref(String html) {
		if (html == null) {
			return html;
		}
		// Renames every href attribute so links no longer point anywhere; buildHtml does the same
		// when highlightLinks is true. Null returns null.
		return html.replaceAll("href", "hxrxexf");
	}
	
	public interface HtmlExtractor {
		String extract(Element dest) ;
	}
	
	/**
	 * Returns the root's HTML. A node whose extractor throws or returns empty text is left as it
	 * was, and the loop goes on. formatHtml runs only if at least one node was replaced.
	 */
	public static String replaceNodesText(Activity activity,  Element root, VideoTopicContentActivity.VideoNodeType newTag,
			String cssQuery, HtmlExtractor extractor) {
		// Each matched node keeps its tag, but its inner HTML is replaced, which changes root in
		// place.
		boolean replaced = false;
		for (Element node : root.select(cssQuery)) {
			try {
				String text = extractor.extract(node);
				if (!StringUtil.isEmpty(text)) {
					node.html(VideoTopicContentActivity.buildNodeHtml(newTag, text));
					replaced = true;
				}
			} catch (Exception e) {
				//忽略错误的节点
			}
		}
		String html = root.html();
		if (replaced) {
			html = formatHtml(html);
		}
		return html;
	}
}
