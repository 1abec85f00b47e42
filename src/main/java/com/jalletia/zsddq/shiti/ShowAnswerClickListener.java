/*
 * Toggles one question's answer between shown and hidden, then updates the row's button label and
 * answer view to match.
 */
package com.jalletia.zsddq.shiti;

import android.view.View;

import com.jalletia.util.AppUtils;

class ShowAnswerClickListener implements View.OnClickListener {
  final ShiTiListActivity.QuestionItemView holder;
  ShowAnswerClickListener(ShiTiListActivity.QuestionItemView holder) {
    this.holder = holder;
  }
  @Override
  public void onClick(View view) {
    // Flips only this question's answer.
    holder.question.answerVisible = !holder.question.answerVisible;
    // The flag is kept on the Question, so it stays with the question rather than the view.
    holder.showAnswerButton.setText(((ShiTiListActivity) holder.getContext()).answerToggleLabel(holder.question.answerVisible));
    AppUtils.setHidden(holder.answerView, !holder.question.answerVisible);
  }
}
