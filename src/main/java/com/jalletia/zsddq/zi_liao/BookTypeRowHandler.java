/*
 * Turns each row's "sanji" column into a grid item with the read_book icon and a null third
 * argument, appending it to the activity's shared items list; rows whose value is empty are
 * skipped, so the list can end up shorter than the result set.
 */
package com.jalletia.zsddq.zi_liao;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.StringUtil;
import com.jalletia.zsddq.R;

class BookTypeRowHandler implements MyDBManager.RowCallback {
    final BookTypeGridViewActivity activity;

    BookTypeRowHandler(BookTypeGridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRow(Cursor cursor) {
        String sanJiName = MyDBManager.getString(cursor, "sanji");
        if (!StringUtil.isEmpty(sanJiName)) {
            activity.items.add(new ImageText.ImageTextItem(sanJiName, R.drawable.read_book, null));
        }
    }
}
