/*
 * Builds the year/type list URL from the YearTypeMenu's selections. The year and type labels are
 * mapped to codes and appended to the menu's category code, and the menu's article list reloads
 * from the result.
 */
package com.jalletia.zsddq.zuowen;

import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class YearTypeMenuListener implements MyMenu.OnSelectListener {
    final YWZuoWenListActivity.YearTypeMenu menu;
    
    YearTypeMenuListener(YWZuoWenListActivity.YearTypeMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onMenuSelected(TextView tv, ArrayList<AppUtils.FileItem> titles) {
        // Both codes are cleared first, so a filter that is no longer selected leaves the URL,
        // while categoryCode keeps the value set by setCategory.
        menu.typeCode = menu.yearCode = "";
        for (AppUtils.FileItem ci : titles) {
            if (ci.name.equals("年份")) {
                menu.yearCode = menu.yearToCode(ci.value);
            } else if (ci.name.equals("类型")) {
                menu.typeCode = menu.typeToCode(ci.value);
            }
        }
        
        // The order is category, then type, then year: a senior menu with 满分 and 2015年 chosen
        // gives a654b656c654.
        String filterCode = String
                .format("%s%s%s", menu.categoryCode, menu.typeCode, menu.yearCode);
        String baseUrl = String.format("%s/list/ks/%s",
                YWZuoWenListActivity.ArticleListView.BASE_URL, filterCode);
        menu.articleList.load(baseUrl);
    }
}
