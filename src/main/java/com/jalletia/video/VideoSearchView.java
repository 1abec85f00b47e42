/*
 * Search screen that combines a keyword input, a UrlLoadder and a result list. The constructor
 * inflates video_search_list and registers the SearchVideoList as the loader's listener. It gives
 * the list a SearchResultListener for count updates and attaches a SearchInputWatcher to the
 * input. setSearchParams sets the list's video type and then asks the loader to load the keyword.
 */
package com.jalletia.video;

import android.content.Context;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UrlLoadder;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoSearchView extends MyLinearLayout {
  boolean showSaveControls = false;
  boolean searchEnabled = true;
  ArrayList<VideoSearcher.VideoItem> savedItems;

  /**
   * Keyword and type of one search; the one-argument form defaults to TYPE_PUTONG. Serializable,
   * so it can be held inside VideoBiaoTiActivity.TitleItem.
   */
  public static class SearchParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public SearchParams(String keyword, VideoType type) {
      this.keyword = keyword;
      this.videoType = type;
    }

    public SearchParams(String keyword) {
      this(keyword, VideoType.TYPE_PUTONG);
    }

  	public String keyword;
    public VideoType videoType;
  }

  public VideoSearchView(Context context) {
    super(context);
    setContentLayout(R.layout.video_search_list);
    loader = (UrlLoadder) this.findViewById(R.id.loadder);

    // The same list serves as the loader's listener and reports count changes, so loading and
    // display stay tied to one VideoList.
    listView = new SearchVideoList(this, context);
    loader.setLoadListener(listView);
    listView.setOnCountChangedListener(new SearchResultListener(this));

    searchInput = (MyEditText) findViewById(R.id.input);
    searchInput.setHint("请输入要搜索的关键字");
    searchInput.setTextWatcher(new SearchInputWatcher(this));

    if (showSaveControls) {
      savedItems = new ArrayList<VideoSearcher.VideoItem>();
      AppUtils.setHidden(findViewById(R.id.save_controler), true);
      controlButton = (TextView) findViewById(R.id.control_btn);
      controlButton.setText("收集");
      controlButton.setOnClickListener(new SaveToggleListener(this));

      saveButton = (TextView) findViewById(R.id.save_btn);
      saveButton.setText("保存");
      saveButton.setOnClickListener(new SaveButtonListener(this));
    }
  }

  public void focusInput() {
    AppUtils.setHidden(searchInput, false);
  }

  public enum VideoType {
    TYPE_PUTONG, TYPE_OWNER
  }

  /**
   * The type is set before load, so a fetch for this keyword uses it. VideoList continues paging
   * instead of restarting when it receives the same keyword again.
   */
  public void setSearchParams(SearchParams params) {
    this.searchParams = params;
    listView.setVideoType(this.searchParams.videoType);
    loader.load(this.searchParams.keyword);
  }

  SearchParams searchParams;
  MyEditText searchInput;
  TextView controlButton;
  TextView saveButton;
  VideoList listView;
  UrlLoadder loader;
}
