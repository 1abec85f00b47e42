/*
 * An abstract welcome activity that adds this app's entries to the list passed to initItems.
 */
package com.jalletia.zsddq.util;

import com.jalletia.activity.MyWelcomeActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.memorandum.MemorandumTypeGridActivity;
import com.jalletia.zsddq.shiti.ShiTiDao;

import java.util.ArrayList;

public abstract class ZsddqWelcomeActivity extends MyWelcomeActivity {
    @Override
    protected void initItems(ArrayList<AppUtils.FileItem> items) {
        // Adds the default memorandum types first, then one FileItem named by ShiTiDao.tableName
        // with a null second argument.
        items.addAll(MemorandumTypeGridActivity.defaultTypes());
        items.add(new AppUtils.FileItem(ShiTiDao.tableName, null));
    }
}
