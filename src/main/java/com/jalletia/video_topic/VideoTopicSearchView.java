/*
 * A search bar sits over a result list. Submitting trims the typed text, rejects it when empty,
 * and puts the set type in front of it. The combined keyword then goes to the list, which asks
 * VideoSearcher for each page.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtil;
import com.jalletia.util.ToastUtil;
import com.jalletia.video.VideoSearchView;
import com.jalletia.video.VideoSearcher;

/**
 * Video search: a search bar over the videos found, page by page. The type goes before the typed
 * text, as in "type text".
 */
public class VideoTopicSearchView extends MyEditText.SearchBar implements MyEditText.SubmitListener {
	/**
	 * Set through setType and used only as the prefix of submitted searches.
	 */
	String type;
	final ResultListView resultList;

	public VideoTopicSearchView(Context context, boolean hasHeader) {
		super(context);
		if (hasHeader) {
			addHeader();
		}
		resultList = new ResultListView(context);
		setup("视频搜索", resultList, this);
	}

	public void setType(String type) {
		this.type = type;
	}

	public void search(String title, String keyword) {
		// For example, type "高中物理" and typed text "牛顿" search "高中物理 牛顿"; with an empty or null
		// title only the keyword is searched.
		resultList.load(StringUtil.isEmpty(title) ? keyword : String.format("%s %s", title, keyword));
	}

	@Override
	public void onSubmit() {
		String keyword = getEditText().getInputText().trim();
		// Text that is only spaces becomes empty after trim and gets the toast instead of a
		// search.
		if (StringUtil.isEmpty(keyword)) {
			ToastUtil.show(getContext(), "搜索内容不能为空哦");
		} else {
			search(type, keyword);
		}
	}

	static class ResultListView extends YKVideoTopicListActivity.VideoTopicListView {
		ResultListView(Context context) {
			super(context);
		}

		@Override
		public Object loadData(String keyword, int page) throws Exception {
			// Soku pages count from 1, hence the page + 1. Results are always of TYPE_PUTONG,
			// whatever type the bar holds.
			return toTopicItems(new VideoSearcher().search(keyword, VideoSearchView.VideoType.TYPE_PUTONG, page + 1));
		}
	}
}
