/*
 * Chooses which downloads the parent view lists by turning its edit mode on for unfinished ones
 * and off for finished ones.
 */
package com.jalletia.video;

import android.content.Context;

/**
 * The downloads: the finished ones, or (finished false) the unfinished ones with their start and
 * stop buttons.
 */
public class CachedVideoListView extends YKVideoCachedActivity.YKVideoCachedView {
	public CachedVideoListView(Context context, boolean finished) {
		super(context);
		setEditMode(!finished);
	}
}
