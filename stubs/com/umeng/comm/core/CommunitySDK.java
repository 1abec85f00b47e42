// Stand-in for the Umeng community SDK: one signed-in local user, and the comments posted under
// each key, kept in memory while the app runs.
package com.umeng.comm.core;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.Comment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunitySDK {
	private final CommConfig config = new CommConfig();
	private final HashMap<String, List<Comment>> comments = new HashMap<String, List<Comment>>();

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
}
