/*
 * Search-result list that loads pages of videos for a keyword through VideoSearcher and keeps them
 * accumulated. As a UrlLoadder.Loadable, loadData fetches for a key, resetting on a new keyword or
 * advancing the page on a repeat. onDataLoaded then appends the fetched items, rebinds the list
 * and reports the counts to the listener. items, page and lastKeyword persist between calls, so
 * each call continues where the last one stopped. Tapping a row starts VideoActivity with the play
 * url resolved by the searcher.
 */
package com.jalletia.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.UrlLoadder;

import java.util.ArrayList;

public class VideoList extends MyListView implements UrlLoadder.Loadable {

  public VideoList(Context context) {
    super(context);
  }

  /**
   * The type is read on each search, so a change affects the next fetch without clearing the items
   * already gathered.
   */
  public void setVideoType(VideoSearchView.VideoType type) {
    videoType = type;
  }

  @Override
  public boolean onDataLoaded(Object data) {
    // A null result leaves the list as it is, and reports success only if earlier items exist.
    if (data == null)
      return items.size() > 0;

    VideoSearcher.VideoPage page = (VideoSearcher.VideoPage) data;
    hasMore = page.hasMore;
    // Appends to the accumulated list and rebinds the whole list, so a new keyword relies on
    // loadData having cleared items first.
    items.addAll(page.items);
    this.setItems(items);

    if (listener != null) {
      // foundCount is the total from the last fetch; shownCount counts every item gathered for
      // this keyword.
      listener.onCountChanged(page.totalCount, items.size());
    }

    return true;
  }

  public void setOnCountChangedListener(VideoList.OnCountChangedListener listener) {
    this.listener = listener;
  }

  public boolean hasMorePages() {
    return hasMore;
  }

  /**
   * Set from the last page that onDataLoaded received.
   */
  boolean hasMore;

  ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
  VideoSearchView.VideoType videoType = VideoSearchView.VideoType.TYPE_PUTONG;

  VideoList.OnCountChangedListener listener = null;
  VideoSearcher searcher = new VideoSearcher();
  ArrayList<VideoSearcher.VideoItem> items;
  String lastKeyword = "";
  /**
   * Number of the last page fetched for lastKeyword; it restarts at 1 for each new keyword.
   */
  int page = 1;

  {
    items = new ArrayList<VideoSearcher.VideoItem>();
  }

  @Override
  public Object loadData(String key) throws Exception {
    // Example: loading "cat" fetches page 1. If page 1 gives 3 items and page 2 gives 5, the loop
    // stops at 8 items with page at 2, and loading "cat" again starts from page 3. Any other
    // keyword resets page to 1 and empties items.
    if (!key.equals(this.lastKeyword)) {
      this.lastKeyword = key;
      this.page = 1;
      this.items.clear();
    } else {
      this.page++;
    }

    VideoSearcher.VideoPage ret = new VideoSearcher.VideoPage();
    ret.items = new ArrayList<VideoSearcher.VideoItem>();

    // 确保至少有一页有足够的项目来填满页面
    int tryCount = 0;
    // Keeps fetching until more than 6 items are gathered, the searcher reports no more pages, or
    // tryCount passes 10, which allows at most 11 searches. hasMore and totalCount come from the
    // last fetch. this.page stays on the last page fetched, so the next call continues after it.
    while (true) {
      tryCount++;
      VideoSearcher.VideoPage fetched = searcher.search(key, videoType, this.page);
      ret.hasMore = fetched.hasMore;
      ret.totalCount = fetched.totalCount;
      ret.items.addAll(fetched.items);

      if (ret.items.size() > 6 || !ret.hasMore || tryCount > 10)
        return ret;

      this.page++;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    VideoSearcher.VideoItem item = (VideoSearcher.VideoItem) getItem(position);
    // The searcher converts the item's stored url into the address handed to VideoActivity.
    String url = searcher.getPlayUrl(item.url);

    VideoActivity.clearExitPending();
    Intent intent = new Intent(getContext(), VideoActivity.class);
    // With CLEAR_TOP, any activities above an existing VideoActivity in the task are closed.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    Bundle data = new Bundle();
    data.putString(AppUtils.getString(R.string.url), url);
    // Passes, under the "is_portial" key, whether the screen is currently in portrait orientation.
    data.putBoolean("is_portial", this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    intent.putExtras(data);
    getContext().startActivity(intent);
  }

  @Override
  public View getItemView(int position, View convertView, LayoutInflater inflater) {
    VideoViewHolder viewHolder;
    // A new row inflates video_search_list_item once and caches its five child views in a holder
    // set as the row's tag.
    if (convertView == null) {
      viewHolder = new VideoViewHolder();
      convertView = AppUtils.inflate(R.layout.video_search_list_item);
      convertView.setTag(viewHolder);

      viewHolder.dateView = (TextView) convertView.findViewById(R.id.date);
      viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
      viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.video_icon);
      viewHolder.durationView = (TextView) convertView.findViewById(R.id.duration);
      viewHolder.saveItem = (VideoSaveItem) convertView.findViewById(R.id.save_item);
    } else {
      viewHolder = (VideoViewHolder) convertView.getTag();
    }

    VideoSearcher.VideoItem item = (VideoSearcher.VideoItem) getItem(position);
    // Shows the date, four spaces, then the play count followed by 次播放.
    viewHolder.dateView.setText(item.date + "    " + item.playCount + "次播放");
    viewHolder.titleView.setText(item.title);
    viewHolder.durationView.setText(item.duration);
    viewHolder.saveItem.bindVideo(item);

    imageLoader.load(viewHolder.thumbnail, item.thumbnailUrl);
    return convertView;
  }

  public interface OnCountChangedListener {
    void onCountChanged(int foundCount, int shownCount);
  }

  class VideoViewHolder {
    ImageView thumbnail;
    TextView titleView;
    TextView dateView;
    TextView durationView;
    VideoSaveItem saveItem;
  }
}
