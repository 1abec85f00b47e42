/*
 * Runs the owner's parseItems on a background thread and hands the result to the owner on the main
 * thread; a parse failure is logged and yields null.
 */
package com.jalletia.auto_scroll_vp;

import android.os.AsyncTask;

import com.jalletia.util.AppUtils;

import java.util.ArrayList;

class LoadPicsTask extends AsyncTask<Void, Void, ArrayList<AutoScrollPicBar.PicItem>> {

	final AutoScrollPicBar owner;
	private final String url;
	
	LoadPicsTask(AutoScrollPicBar owner,String url){
		this.owner = owner;
		this.url = url;
	}
	
	@Override
	protected ArrayList<AutoScrollPicBar.PicItem> doInBackground(Void... params) {
		return loadItems(params);
	}

	@Override
	protected void onPostExecute(ArrayList<AutoScrollPicBar.PicItem> result) {
		applyItems(result);
	}

	protected void applyItems(ArrayList<AutoScrollPicBar.PicItem> result) {
		// Null or empty results leave the loading state on and skip setItems, which cannot handle
		// an empty list.
		if (result == null || result.size() == 0) return;
		owner.setItems(result);
		AppUtils.setLoading(owner, false);
	}

	protected ArrayList<AutoScrollPicBar.PicItem> loadItems(Void... params){
		ArrayList<AutoScrollPicBar.PicItem> result = null;
		try {
			result =  owner.parseItems(url);
		} catch (Exception e) {
			AppUtils.logError("parse scroll bar pic item", e);
		}
		return result;
	}
	
}
