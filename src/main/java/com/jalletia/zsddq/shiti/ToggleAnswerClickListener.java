/*
 * Flips one row's answer visibility, updating its button label and hiding or showing its answer
 * WebView. Other rows and the list-wide showAnswer setting are left as they are.
 */
package com.jalletia.zsddq.shiti;

import android.view.View;

import com.jalletia.util.AppUtils;

class ToggleAnswerClickListener implements View.OnClickListener {
  final TtxsShiTiListActivity.QuestionItemView holder;
  ToggleAnswerClickListener(TtxsShiTiListActivity.QuestionItemView holder) {
    this.holder = holder;
  }
  @Override
  public void onClick(View view) {
    holder.question.answerVisible = !holder.question.answerVisible;
    holder.showAnswerButton.setText(TtxsShiTiListActivity.answerToggleLabel(holder.question.answerVisible));
    AppUtils.setHidden(holder.answerWeb, !holder.question.answerVisible);
  }
}
