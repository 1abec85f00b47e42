/*
 * Builds one ErJiLeiXingItem per row, copying the "erji" name and the "num" count, and appends it
 * to the items list of the data object passed in. Results collect in that data object, not in the
 * activity.
 */
package com.jalletia.zsddq.zi_liao;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class ErJiRowHandler implements MyDBManager.RowCallback {
    final BookTypeGridViewActivity activity;
    private final ErJiLeiXingActivity.ErJiLeiXingData data;

    ErJiRowHandler(BookTypeGridViewActivity activity, ErJiLeiXingActivity.ErJiLeiXingData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onRow(Cursor cursor) {
        ErJiLeiXingListView.ErJiLeiXingItem item = new ErJiLeiXingListView.ErJiLeiXingItem();
        item.name = MyDBManager.getString(cursor, "erji");
        item.count = MyDBManager.getInt(cursor, "num");
        data.items.add(item);
    }
}
