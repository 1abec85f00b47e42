/*
 * Writes the level picked in ContentView's level picker to level_int in the current subject's
 * table.
 */
package com.jalletia.zsddq.util;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.TypeChoiceView;

class LevelChangeListener implements TypeChoiceView.OnChoiceListener {
    final ContentView owner;

    LevelChangeListener(ContentView owner) {
        this.owner = owner;
    }

    @Override
    public void onChoice(int type, TypeChoiceView.TypeChoiceSelector selector, TypeChoiceView.TypeChoiceData data) {
        // The id comes from the LevelInfo built in bind(), not from owner.data, so the write
        // targets the row that was shown when the picker was filled.
        LevelChoiceView.LevelInfo info = (LevelChoiceView.LevelInfo) data.value;
        String sql = String.format("update %s set level_int = %d where id = %d", ApkUtil.getSubjectDbName(), info.level, info.id);
        MyDBManager.getDatabase().execSQL(sql);
    }
}
