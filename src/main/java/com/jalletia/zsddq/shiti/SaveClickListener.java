/*
 * Toggles whether a row's question is saved, checking QuestionFavorites each time instead of
 * keeping the state on the row.
 */
package com.jalletia.zsddq.shiti;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
  final ShiTiListActivity.QuestionItemView holder;
  SaveClickListener(ShiTiListActivity.QuestionItemView holder) {
    this.holder = holder;
  }
  @Override
  public void onClick(View view) {
    // Saves the question, or removes it when it is saved already; the label shows the new state.
    boolean favorite = QuestionFavorites.isFavorite(holder.question);
    if (favorite) {
      QuestionFavorites.remove(holder.question);
    } else {
      QuestionFavorites.add(holder.question);
    }
    holder.saveButton.setText(((ShiTiListActivity) holder.getContext()).favoriteLabel(!favorite));
  }
}
