/*
 * Turns the filter menu's current selections into a list URL. Each selected label is mapped to a
 * code by the FilterMenu, the codes are joined under the subject path, and the article list
 * reloads from that URL.
 */
package com.jalletia.zsddq.zuowen;

import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class FilterMenuListener implements MyMenu.OnSelectListener {
    final YWZuoWenListActivity.FilterMenu filterMenu;
    
    FilterMenuListener(YWZuoWenListActivity.FilterMenu filterMenu) {
        this.filterMenu = filterMenu;
    }

    @Override
    public void onMenuSelected(TextView tv, ArrayList<AppUtils.FileItem> titles) {
        // All three codes are cleared first, so a filter absent from titles drops out of the URL
        // instead of keeping its earlier value.
        filterMenu.gradeCode = filterMenu.wordCountCode = filterMenu.genreCode = "";
        for (AppUtils.FileItem ci : titles) {
            if (ci.name.equals("年级")) {
                filterMenu.gradeCode = filterMenu.gradeToCode(ci.value);
            } else if (ci.name.equals("字数")) {
                filterMenu.wordCountCode = filterMenu.wordCountToCode(ci.value);
            } else if (ci.name.equals("体裁")) {
                filterMenu.genreCode = filterMenu.genreToCode(ci.value);
            }
        }
        
        // Codes join in grade, genre, word-count order; a junior menu with 初一 and 400字 chosen and
        // no genre gives cz/a60c80 after the list path.
        String baseUrl = String.format("http://k.zuowen.com/list/%s/%s%s%s", filterMenu.getSubjectPath(), 
                filterMenu.gradeCode, filterMenu.genreCode, filterMenu.wordCountCode);
        filterMenu.articleList.load(baseUrl);
    }
}
