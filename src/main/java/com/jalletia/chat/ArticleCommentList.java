/*
 * Stacks a TopLayout for callers' views above a Header that holds the like button. The comment
 * ScrollView is passed to AppUtils.bindLoader and is not added here. setArticleId binds the shared
 * like config to the id and rebuilds the ScrollView's single child.
 */
package com.jalletia.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalletia.umeng.TopicReplyView;
import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

/**
 * An article's comments: a top area, a header bar with the article's like button and the buttons
 * added to it, then the comments with the bar to post one.
 */
public class ArticleCommentList extends MyLinearLayout {
	public static class TopLayout extends LinearLayout {
		TopLayout(Context context) {
			super(context);
			setOrientation(VERTICAL);
		}

		public void addChild(View child, int width, int height) {
			addView(child, width, height);
		}
	}

	public static class Header extends LinearLayout {
		Header(Context context) {
			super(context);
			setGravity(Gravity.CENTER_VERTICAL);
		}

		/**
		 * An icon button is a square as high as the like icon.
		 */
		public void addButton(View button, int index, boolean icon) {
			// Example: with icon true both sides are dp25, the size given to the like icon below;
			// otherwise the button sizes itself. index counts the header's children, and the like
			// view is child 0.
			int size = icon ? AppUtils.getDimen(R.dimen.dp25) : LayoutParams.WRAP_CONTENT;
			addView(button, index, new LayoutParams(size, size));
		}
	}

	/**
	 * One static config is shared by every list; each setArticleId binds it to this list's like
	 * view.
	 */
	static final UMLikeView.LikeButtonConfig LIKE = new UMLikeView.LikeButtonConfig(UMLikeView.ImageType.IMAGE_HEART);
	final TopLayout topLayout;
	final Header header;
	final UMLikeView likeView;
	protected final ScrollView comments;

	public ArticleCommentList(Context context) {
		this(context, null);
	}

	public ArticleCommentList(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		topLayout = new TopLayout(context);
		addView(topLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		header = new Header(context);
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		likeView = new UMLikeView(context, null);
		likeView.setIconSize(AppUtils.getDimen(R.dimen.dp25), AppUtils.getDimen(R.dimen.dp25));
		header.addView(likeView);
		comments = new ScrollView(context);
		AppUtils.bindLoader(this, comments);
	}

	public TopLayout getTopLayout() {
		return topLayout;
	}

	public Header getHeader() {
		return header;
	}

	/**
	 * Shows the likes and comments kept under the id.
	 */
	public void setArticleId(String id) {
		LIKE.bind(likeView, id);
		// A ScrollView holds at most one child, so the old thread is removed before the new one is
		// added. Calling this again with another id replaces the thread.
		comments.removeAllViews();
		comments.addView(new TopicReplyView(getContext(), id).buildView(true));
	}
}
