// Stand-in for the Umeng community SDK's feed: a post with its pictures and when it was posted.
package com.umeng.comm.core.beans;

import java.util.ArrayList;

public class FeedItem {
	public String title;
	public String text;
	public ArrayList<ImageItem> imageUrls = new ArrayList<ImageItem>();
	public long publishTime;
}
