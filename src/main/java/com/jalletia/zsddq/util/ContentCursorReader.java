/*
 * Copies one database row's columns into the ContentData it was created with, for
 * ContentView.bind().
 */
package com.jalletia.zsddq.util;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class ContentCursorReader implements MyDBManager.RowCallback {
    private final ContentView.ContentData contentData;

    ContentCursorReader(ContentView.ContentData data) {
        contentData = data;
    }

    @Override
    public void onRow(Cursor cursor) {
        contentData.yiJiName = MyDBManager.getString(cursor, "yiji");
        contentData.sanJiName = MyDBManager.getString(cursor, "sanji");
        contentData.erJiName = MyDBManager.getString(cursor, "erji");
        contentData.title = MyDBManager.getString(cursor, "title");
        contentData.content = MyDBManager.getString(cursor, "content");
        contentData.id = MyDBManager.getInt(cursor, "id");
        contentData.favorite = MyDBManager.getInt(cursor, "shoucang_int") != 0;
        contentData.level = MyDBManager.getInt(cursor, "level_int");
    }
}
