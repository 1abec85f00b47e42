// Stand-in for the Umeng community SDK: one signed-in local user, and the comments posted under
// each key, the users who like each key's item and the feeds posted on each board, kept in memory
// while the app runs.
package com.umeng.comm.core;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunitySDK {
	private final CommConfig config = new CommConfig();
	private final HashMap<String, List<Comment>> comments = new HashMap<String, List<Comment>>();
	private final HashMap<String, List<CommUser>> likes = new HashMap<String, List<CommUser>>();
	private final HashMap<String, List<FeedItem>> feeds = new HashMap<String, List<FeedItem>>();

	public CommConfig getConfig() {
		return config;
	}

	/**
	 * The comments under the key, oldest first.
	 */
	public List<Comment> fetchComments(String key) {
		List<Comment> list = comments.get(key);
		return list == null ? new ArrayList<Comment>() : new ArrayList<Comment>(list);
	}

	public void postComment(String key, Comment comment) {
		if (!comments.containsKey(key))
			comments.put(key, new ArrayList<Comment>());
		comments.get(key).add(comment);
	}

	/**
	 * The users who like the key's item.
	 */
	public List<CommUser> fetchLikes(String key) {
		List<CommUser> list = likes.get(key);
		return list == null ? new ArrayList<CommUser>() : new ArrayList<CommUser>(list);
	}

	/**
	 * The signed-in user likes the key's item.
	 */
	public void postLike(String key) {
		if (!likes.containsKey(key))
			likes.put(key, new ArrayList<CommUser>());
		likes.get(key).add(config.loginedUser);
	}

	public void postUnLike(String key) {
		if (likes.containsKey(key))
			likes.get(key).remove(config.loginedUser);
	}

	/**
	 * The feeds of the board, newest first.
	 */
	public List<FeedItem> fetchFeeds(String board) {
		List<FeedItem> list = feeds.get(board);
		return list == null ? new ArrayList<FeedItem>() : new ArrayList<FeedItem>(list);
	}

	public void postFeed(String board, FeedItem feed) {
		if (!feeds.containsKey(board))
			feeds.put(board, new ArrayList<FeedItem>());
		feeds.get(board).add(0, feed);
	}
}
