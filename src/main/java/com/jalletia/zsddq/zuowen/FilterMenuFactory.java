/*
 * Tab factory for the Chinese essay list's filter tab: it builds a FilterMenu for the junior or
 * senior option set and starts its first, unfiltered load before returning the view.
 */
package com.jalletia.zsddq.zuowen;

import android.view.View;

import com.jalletia.util.TabContainer;

class FilterMenuFactory implements TabContainer.TabFactory {
    final YWZuoWenListActivity activity;
    private final boolean isJunior;
    
    FilterMenuFactory(YWZuoWenListActivity activity, boolean isJunior) {
        this.activity = activity;
        this.isJunior = isJunior;
    }
    
    @Override
    public View createView() {
        YWZuoWenListActivity.FilterMenu filterMenu = activity.new FilterMenu(this.activity, isJunior);
        filterMenu.loadArticles();
        return filterMenu;
    }
}
