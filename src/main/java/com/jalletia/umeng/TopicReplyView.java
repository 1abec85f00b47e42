/*
 * Builds a vertical list of plain text lines for the comments fetched from the community SDK under
 * one topic. With input, it adds a bar whose send button posts a new comment as the signed-in user
 * and appends it locally. buildView must run before addComment or onClick, since it creates the
 * comments container and the EditText they use.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.StringUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.impl.CommunityFactory;

/**
 * The comments posted on a topic (the tag they are kept under), one a line.
 */
public class TopicReplyView implements View.OnClickListener {
	final Context context;
	final String topic;
	final CommunitySDK sdk;
	LinearLayout comments;
	EditText input;

	public TopicReplyView(Context context, String topic) {
		this.context = context;
		this.topic = topic;
		sdk = CommunityFactory.getCommSDK(context);
	}

	/**
	 * withInput adds a bar under them to post one more as the signed-in user.
	 */
	public View buildView(boolean withInput) {
		LinearLayout view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		comments = new LinearLayout(context);
		comments.setOrientation(LinearLayout.VERTICAL);
		view.addView(comments);
		// The fetch runs on the calling thread, and each comment's text becomes one TextView, in
		// the order returned.
		for (Comment comment : sdk.fetchComments(topic))
			addComment(comment.text);
		if (withInput) {
			LinearLayout bar = new LinearLayout(context);
			input = new EditText(context);
			input.setHint("发表评论");
			bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			Button send = new Button(context);
			send.setText("发表");
			send.setOnClickListener(this);
			bar.addView(send);
			view.addView(bar);
		}
		return view;
	}

	void addComment(String text) {
		TextView line = new TextView(context);
		line.setText(text);
		comments.addView(line);
	}

	@Override
	public void onClick(View v) {
		// Text is trimmed first, so a blank or whitespace-only entry that StringUtil.isEmpty
		// rejects posts nothing and leaves the field as it is.
		String text = input.getText().toString().trim();
		if (StringUtil.isEmpty(text))
			return;
		Comment comment = new Comment();
		comment.text = text;
		comment.creator = sdk.getConfig().loginedUser;
		sdk.postComment(topic, comment);
		// The line is appended right after postComment without fetching again. The field is then
		// cleared, so a second tap can't post the same text.
		addComment(text);
		input.setText("");
	}
}
