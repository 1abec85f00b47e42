/*
 * Turns each cursor row from ShiTiDao.queryBySubject into a QuestionData appended to the given
 * list.
 */
package com.jalletia.zsddq.shiti;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class ShiTiRowReader implements MyDBManager.RowCallback {
  private final ArrayList rows;
  ShiTiRowReader(ArrayList rows) {
    this.rows = rows;
  }
  @Override
  public void onRow(Cursor cursor) {
    TtxsShiTiListActivity.QuestionData qd = new TtxsShiTiListActivity.QuestionData();
    rows.add(qd);
    qd.content = MyDBManager.getString(cursor, "question");
    qd.answerContent = MyDBManager.getString(cursor, "answer");
    qd.title = MyDBManager.getString(cursor, "subject");
    qd.page = -1;
    // Read after the add, so the first row gets 1; with newest-first ordering, number 1 is the
    // most recently saved question.
    qd.number = rows.size();
  }
}
