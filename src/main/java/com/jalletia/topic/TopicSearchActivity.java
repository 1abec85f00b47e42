package com.jalletia.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.AppUtils;

/**
 * Search screen. The type extra goes to the list's type field, while the url extra holds the
 * search text shown in the box.
 */
public abstract class TopicSearchActivity extends MyPageActivity {
	
	SearchListLoader searchList;
	MyEditText.SearchBar searchBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String type = intent.getStringExtra(AppUtils.getString(R.string.type));
		String keyword = intent.getStringExtra(AppUtils.getString(R.string.url));
		searchList = createSearchList();
		// The search text goes to searchKeyword, which builds the URL from it.
		searchList.setType(type);
		searchList.searchKeyword(keyword);
		searchBar = new MyEditText.SearchBar(this);
		searchBar.applyStyle();
		searchBar.getEditText().setInputText(keyword);
		setContentView(searchBar);
		searchBar.setup("搜索攻略", searchList, new SearchSubmitListener(this));
	}
	
	public abstract SearchListLoader createSearchList();
	
	/**
	 * The search text is stored under the url key, which onCreate reads back as the text to
	 * search.
	 */
	public static void startSearch(Context context, Class<? extends TopicSearchActivity> clazz,
			String title, String type, String keyword) {
		Bundle bundle = createBundle(title);
		bundle.putString(AppUtils.getString(R.string.type), type);
		bundle.putString(AppUtils.getString(R.string.url), keyword);
		AppUtils.startActivity(context, clazz, bundle );
	}
	
	/**
	 * No list is bound here; submitting opens clazz as a new search screen. prefix is joined to
	 * the typed text.
	 */
	public static MyEditText.SearchBar createSearchBar(Context context, final String title, final String type, 
			final String prefix, final Class<? extends TopicSearchActivity> clazz){
		MyEditText.SearchBar searchBar = new MyEditText.SearchBar(context);
		searchBar.setup(title, null, new SearchClickListener(searchBar, context, prefix, clazz, type));
		searchBar.applyStyle();
		return searchBar;
	}
	
	public static abstract class SearchListLoader extends TopicListLoader{

		String type;
		
		public SearchListLoader(Context context) {
			super(context);
		}
		
		public void setType(String type){
			this.type = type;
		}
		
		public String getType(){
			return type;
		}

		/**
		 * Turns the search text into the URL that load fetches.
		 */
		public abstract String buildSearchUrl(String keyword);
		
		public void searchKeyword(String keyword) {
			load(buildSearchUrl(keyword));
		}
	}
}
