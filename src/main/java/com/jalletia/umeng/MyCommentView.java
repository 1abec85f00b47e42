/*
 * Stacks a page loader above the comment list and switches between them with a header button. The
 * page is shown first with the comments hidden. Each tap shows one and hides the other, and
 * setCommentVisible hides the whole header bar.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalletia.chat.ArticleCommentList;
import com.jalletia.chat.ChatHelper;
import com.jalletia.util.AppUtils;
import com.jalletia.util.UrlPageLoadder;

/**
 * A page over its comment bar; the bar's 评论 button shows the comments in the page's place, and
 * the page again.
 */
public class MyCommentView extends ArticleCommentList implements View.OnClickListener {
	UrlPageLoadder pageLoader;

	public MyCommentView(Context context) {
		super(context);
		// Comments start hidden, so the page is what shows first.
		AppUtils.setHidden(comments, true);
		TextView button = new TextView(context);
		button.setText("评论");
		button.setOnClickListener(this);
		getHeader().addButton(button, 1, false);
	}

	public void setPageLoader(UrlPageLoadder loader) {
		pageLoader = loader;
		// Index 0 puts the page above the comments; zero height with weight 1 lets it take the
		// space that is left.
		addView(loader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setChatItem(ChatHelper.ChatItem item) {
		// The chat item's tag serves as the article id.
		setArticleId(item.tag);
	}

	public void setCommentVisible(boolean visible) {
		// Hides the whole header, which takes the comment button with it.
		AppUtils.setHidden(getHeader(), !visible);
	}

	@Override
	public void onClick(View v) {
		// setPageLoader must have been called before a tap; for example, with the comments hidden
		// a tap gives show true, which shows the comments and hides the page.
		boolean show = comments.getVisibility() != VISIBLE;
		AppUtils.setHidden(comments, !show);
		AppUtils.setHidden(pageLoader, show);
	}
}
