/*
 * Favorite toggle for one video row. bindVideo stores the video and sets the initial state from
 * FavoriteStore. onSavedChanged saves or removes that video in FavoriteStore and shows a matching
 * toast. bindVideo must run before any toggle, because onSavedChanged works on the stored video.
 */
package com.jalletia.video;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.topic.TopicSaveItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

public class VideoSaveItem extends TopicSaveItem {
  public VideoSaveItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void bindVideo(VideoSearcher.VideoItem video) {
    this.video = video;
    super.setSaved(FavoriteStore.isSaved(video));
  }

  @Override
  public void onSavedChanged(boolean isSaved) {
    if (isSaved) {
      FavoriteStore.save(video);
      ToastUtil.show(getContext(), AppUtils.getString(R.string.save_ok));
    } else {
      FavoriteStore.remove(video);
      ToastUtil.show(getContext(), AppUtils.getString(R.string.unsave_ok));
    }
  }

  VideoSearcher.VideoItem video;
}
