/*
 * Rewrites the search input's hint each time the result list reports its counts: 20 found and 10
 * shown gives 共找到20个视频，已显示10个.
 */
package com.jalletia.video;

/**
 * The input's hint tells how many videos were found and how many of them are shown.
 */
class SearchResultListener implements VideoList.OnCountChangedListener {
	final VideoSearchView owner;

	SearchResultListener(VideoSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onCountChanged(int foundCount, int shownCount) {
		owner.searchInput.setHint(String.format("共找到%d个视频，已显示%d个", foundCount, shownCount));
	}
}
