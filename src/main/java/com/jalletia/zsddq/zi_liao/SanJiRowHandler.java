/*
 * Maps each row's "title" column to a SanJiLeiXingItem and appends it to the items list of the
 * given SanJiData. onRow writes only to that data object.
 */
package com.jalletia.zsddq.zi_liao;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class SanJiRowHandler implements MyDBManager.RowCallback {
    final ErJiLeiXingListView view;
    private final SanJiXingBenDiActivity.SanJiData data;

    SanJiRowHandler(ErJiLeiXingListView view, SanJiXingBenDiActivity.SanJiData data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public void onRow(Cursor cursor) {
        SanJiLeiXingListView.SanJiLeiXingItem item = new SanJiLeiXingListView.SanJiLeiXingItem();
        item.name = MyDBManager.getString(cursor, "title");
        data.items.add(item);
    }
}
