/*
 * Submit handler for a search box that opens a new search screen of the given activity class,
 * instead of filling a list in place.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtil;
import com.jalletia.util.ToastUtil;

class SearchClickListener implements MyEditText.SubmitListener 
{
	private final Context context;
	private final Class activityClass;
	private final MyEditText.SearchBar bar;
	private final String type;
	private final String prefix;
	
	SearchClickListener(MyEditText.SearchBar searchBar, 
			Context context, String prefix, Class clazz, 
			String type) {
		this.bar = searchBar;
		this.context = context;
		this.prefix = prefix;
		this.activityClass = clazz;
		this.type = type;
	}
	
	@Override
	public void onSubmit() {
		// The text is trimmed, so input of only spaces counts as empty and shows a toast instead
		// of searching.
		String keyword = bar.getEditText().getInputText().trim();
		if (StringUtil.isEmpty(keyword)) {
			ToastUtil.show(context, "搜索内容不能为空哦");
		} else {
			if (!StringUtil.isEmpty(prefix)) {
				// Prefix and text are joined by a full-width space (U+3000), so prefix "A" and
				// text "b" become "A", that space, then "b".
				keyword = String.format("%s\u3000%s", prefix, keyword);
			}
			TopicSearchActivity.startSearch(context, (Class<? extends TopicSearchActivity>) activityClass, 
					"攻略搜索", type, keyword);
		}
	}
}
