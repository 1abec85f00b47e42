/*
 * On tap, copies the text between the first brackets of the notice to the clipboard, with a toast
 * text naming it.
 */
package com.jalletia.shop;

import android.view.View;

import com.jalletia.util.AppUtils;
import com.jalletia.util.StringUtil;

/**
 * Copies the QQ number the notice gives in brackets.
 */
class CopyQqClickListener implements View.OnClickListener {
  final TaoBaoBabyListActivity.NoticeView notice;

  CopyQqClickListener(TaoBaoBabyListActivity.NoticeView notice) {
    this.notice = notice;
  }

  @Override
  public void onClick(View v) {
    // For example, notice text "contact (12345) here" gives "12345".
    String qq = StringUtil.between(notice.noticeText, "(", ")");
    AppUtils.copyText(qq, "QQ " + qq + " 已复制");
  }
}
