/*
 * Tab factory for the Chinese essay list's year/type tab: it creates a YearTypeMenu and sets its
 * category code from the junior flag, which also starts the first load.
 */
package com.jalletia.zsddq.zuowen;

import android.view.View;

import com.jalletia.util.TabContainer;

class YearMenuFactory implements TabContainer.TabFactory {
    final YWZuoWenListActivity activity;
    private final boolean isJunior;
    
    YearMenuFactory(YWZuoWenListActivity activity, boolean isJunior) {
        this.activity = activity;
        this.isJunior = isJunior;
    }
    
    @Override
    public View createView() {
        YWZuoWenListActivity.YearTypeMenu yearTypeMenu = activity.new YearTypeMenu(this.activity);
        yearTypeMenu.setCategory(isJunior ? "a653" : "a654");
        return yearTypeMenu;
    }
}
