/*
 * Opens ZxjyShiTiDetailActivity for the row's question, titled with its header, and does nothing
 * while the row has no question bound.
 */
package com.jalletia.zsddq.shiti;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;

class OpenDetailClickListener implements View.OnClickListener {
  final ZxjyShiTiListActivity.ZxjyQuestionItemView holder;
  OpenDetailClickListener(ZxjyShiTiListActivity.ZxjyQuestionItemView holder) {
    this.holder = holder;
  }
  @Override
  public void onClick(View view) {
    if (holder.question != null) {
      Bundle b = MyPageActivity.createBundle(holder.question.getHeader());
      // The whole question object travels in the Bundle, so its type must be Serializable.
      b.putSerializable(AppUtils.getString(R.string.activity_data), holder.question);
      AppUtils.startActivity(holder.getContext(), ZxjyShiTiDetailActivity.class, b);
    }
  }
}
