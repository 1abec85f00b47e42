/*
 * Toggles whether the row's question is stored in the ShiTiDao table and relabels the row's save
 * button to match.
 */
package com.jalletia.zsddq.shiti;

import android.view.View;

class FavoriteToggleClickListener implements View.OnClickListener {
  final TtxsShiTiListActivity.QuestionItemView holder;
  FavoriteToggleClickListener(TtxsShiTiListActivity.QuestionItemView holder) {
    this.holder = holder;
  }
  @Override
  public void onClick(View view) {
    boolean isFavorite = ShiTiDao.exists(holder.question);
    if (isFavorite) {
      ShiTiDao.delete(holder.question);
    }else {
      ShiTiDao.insert(holder.question);
    }
    // !isFavorite is the state after the toggle, so the label reflects the new state.
    holder.saveButton.setText(TtxsShiTiListActivity.favoriteToggleLabel(!isFavorite));
  }
}
