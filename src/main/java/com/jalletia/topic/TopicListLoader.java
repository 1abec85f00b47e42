/*
 * Base list loader whose rows show a topic's title, date and like button, plus a brief and an icon
 * unless they are hidden. The hide flags are read when a row is built, and the brief and icon
 * flags again when it is bound. So they must be set before the first row is created and left alone
 * afterwards. Subclasses supply a loadData that returns an ArrayList of TopicItemInfo, which
 * toList casts. Static helpers pull links and image sources from jsoup elements and trim a URL to
 * its directory.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public abstract class TopicListLoader extends UrlListLoadder {

	boolean briefHidden = false;
	boolean iconHidden = false;
	boolean statusHidden = false;
	boolean dateVisible = false;
	/**
	 * Height of each row's icon; setItemWidth derives the icon width from it.
	 */
	int itemHeight = AppUtils.getDimen(R.dimen.dp90);
	ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
	UMLikeView.LikeButtonConfig likeConfig = new UMLikeView.LikeButtonConfig(UMLikeView.ImageType.IMAGE_HEART);
	static final int LIKE_ICON_SIZE = AppUtils.getDimen(R.dimen.dp25);
	/**
	 * One params object shared by every icon view; it starts 110dp wide.
	 */
	LinearLayout.LayoutParams itemParams;
	
	public TopicListLoader(Context context) {
		super(context);
		int width = AppUtils.getDimen(R.dimen.dp110);
		itemParams = new LinearLayout.LayoutParams(width, itemHeight);
	}
	
	public void setBriefHidden(boolean value){
		briefHidden = value;
	}
	
	public void setIconHidden(boolean value){
		iconHidden = value;
	}
	
	public void setStatusHidden(boolean value){
		statusHidden = value;
	}
	
	public void showDate(boolean value){
		dateVisible = value;
	}
	
	/**
	 * Uses integer math: itemHeight 270px with ratio 4 and scale 3 gives 360px. scale must not be
	 * zero.
	 */
	public void setItemWidth(int ratio, int scale){
		itemParams.width = itemHeight * ratio / scale;
	}
	
	/**
	 * Hook called once for each newly created row, not for reused ones.
	 */
	public void onItemViewCreated(TopicItemView view){
		//do nothing
	}
	
	@Override
	public View getItemView(int position, View convertView, 
			LayoutInflater inflater) {
		TopicItemView itemView;
		if (convertView == null) {
			itemView = new TopicItemView(getContext());
			this.onItemViewCreated(itemView);
		} else {
			itemView = (TopicItemView) convertView;
		}
		itemView.bind((TopicItemInfo) getItem(position));
		return itemView;
	}
	
	/**
	 * This is the same tag TopicContentActivity uses for the page's chat item, so a row and its
	 * opened page share one tag.
	 */
	protected String getTopicTag(TopicItemInfo simpleItem) {
		return TopicContentActivity.formatTopicTag(simpleItem.title);
	}
	
	/**
	 * Only subtitle starts non-null; the other fields stay null until a parser fills them.
	 */
	public static class TopicItemInfo {
		public String date;
		public String title;
		public String brief;
		public String imageUrl;
		public String subtitle = "";
		public Object payload;
		public String url;
		public String author;
	}
	
	public class TopicItemView extends MyLinearLayout {
		
		public TopicListLoader.TopicItemInfo item;
		public ImageView iconView;
		public TextView titleView;
		public View briefContainer;
		public TextView briefView;
		public TextView dateView;
		public UMLikeView likeView;
		LinearLayout statusBar = null;

		public TopicItemView(Context context) {
			super(context);
			setGravity(Gravity.CENTER_VERTICAL);
			setMinimumHeight(AppUtils.getDimen(R.dimen.dp90));
			setOrientation(LinearLayout.VERTICAL);
			int padding = AppUtils.getDimen(R.dimen.dp7);
			setPadding(padding, padding, padding, padding);
			setContentLayout(R.layout.topic_list_item);
            // The icon is set up only when the brief is shown. Hiding the brief hides
            // brief_container and leaves iconView null even when iconHidden is false.
            if (!briefHidden) {
            	briefView = (TextView) findViewById(R.id.brief);
            	if (!iconHidden) {
            		iconView = (ImageView) findViewById(R.id.icon);
            		iconView.setLayoutParams(itemParams );
            	}
            } else {
            	briefContainer = findViewById(R.id.brief_container);
            	AppUtils.setHidden(briefContainer, true);
            }
            if (statusHidden) {
				AppUtils.setHidden(getStatusBar(), true);
			}
            if (!dateVisible) {
            	// The date icon is hidden unless showDate(true) was called; the date text is set
            	// either way.
            	AppUtils.setHidden(findViewById(R.id.date_icon), true);
            }
            titleView = (TextView) findViewById(R.id.title);
            dateView = (TextView) findViewById(R.id.date);
            likeView = (UMLikeView) findViewById(R.id.like);
            likeView.setTextMode(0);
            likeView.setIconSize(LIKE_ICON_SIZE, LIKE_ICON_SIZE);
		}
		
		public void bind(TopicItemInfo simpleItem){
			this.item = simpleItem;
			titleView.setText(simpleItem.title);
            dateView.setText(simpleItem.date);
            likeConfig.bind(likeView, getTopicTag(simpleItem));
            // Must match the constructor's branch, since briefView and iconView are null in the
            // hidden cases.
            if (!briefHidden) {
            	briefView.setText(simpleItem.brief);
            	if (!iconHidden) {
            		imageLoader.load(iconView, simpleItem.imageUrl);
            	}
            }
		}
		
		/**
		 * Looked up once and cached.
		 */
		public LinearLayout getStatusBar() {
			if (statusBar == null) {
				statusBar = (LinearLayout) findViewById(R.id.status_bar);
			}
			return statusBar;
		}
		
		public void addStatusItem(View view){
			int itemWidth = AppUtils.getDimen(R.dimen.dp25);
			addStatusItemSized(view, itemWidth, itemWidth);
		}
		
		/**
		 * Each item gets a 10dp left margin, the first one included.
		 */
		public void addStatusItemSized(View view, int width, int height){
			int padding = AppUtils.getDimen(R.dimen.dp10);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                    height);
			layoutParams.setMargins(padding, 0, 0, 0);
            getStatusBar().addView(view, layoutParams);
		}
	}
	
	/**
	 * loadData must return an ArrayList, or this cast throws.
	 */
	@Override
	public ArrayList<Object> toList(Object item) {
		return (ArrayList<Object>) item;
	}
	
	/**
	 * Builds a jsoup selector such as "a:contains(Next)" for nodeName "a" and keywordText "Next".
	 * Returns null when nothing matches or the first match has no href.
	 */
	public static String findLinkByText(final Element item, String nodeName,
			String keywordText) {
    	Element firstNode = item.select(String
                    .format("%s:contains(%s)", nodeName, keywordText)).first();
    	if (firstNode == null || !firstNode.hasAttr("href")) {
    		return null;
    	}
    	return firstNode.attr("href");
    }
    
    /**
     * Source of the first img under item, or null if there is none.
     */
    public static String findImageSrc(final Element item) {
    	Element firstChild = item.select("img").first();
    	if (firstChild == null) {
			return null;
		}
    	return firstChild.attr("src");
    }
    
    /**
     * href of the first element carrying one, or null.
     */
    public static String findFirstLink(final Element item) {
    	Element firstNode = item.select("[href]").first();
    	return firstNode == null ? null : firstNode.attr("href");
    }
    
    public static String stripLastSegment(String baseCommentUrl) {
		if (baseCommentUrl == null) {
			return null;
		}
		if (!baseCommentUrl.endsWith("/")) {
			String[] segments = baseCommentUrl.split("/");
			if (segments.length != 1) {
				baseCommentUrl = baseCommentUrl.substring(0, baseCommentUrl.length() - segments[segments.length - 1].length());
			}
		}
		return baseCommentUrl;
	}
}
