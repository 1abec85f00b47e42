/*
 * Auto-scrolling picture bar that hands both item clicks and parsing to its owning activity,
 * ignoring the network text itself.
 */
package com.jalletia.game_about;

import android.content.Context;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;

import java.util.ArrayList;

class MyGameDataPicBar extends AutoScrollPicBar {
	final MyGameDataActivity activity;
	
	MyGameDataPicBar(MyGameDataActivity activity, Context ctx){
		super(ctx);
		this.activity = activity;
	}
	@Override
	public void onItemClick(PicItem item) {
		activity.onBannerClick(item);
	}
	@Override
	public ArrayList<PicItem> parseItems(String networkResult) throws Exception {
		ArrayList<PicItem> result = new ArrayList<>();
		// The activity gets the very list that is returned, so anything it adds here is what the
		// bar receives.
		activity.onPicsLoaded(result);
		return result;
	}	
}
