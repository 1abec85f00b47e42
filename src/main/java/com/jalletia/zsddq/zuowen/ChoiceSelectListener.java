/*
 * Handles a category pick in the English search panel's choice box. The picked item's label is
 * stored as the filter for later keyword searches, and its list URL is loaded into the result list
 * straight away.
 */
package com.jalletia.zsddq.zuowen;

import com.jalletia.util.TypeChoiceView;

class ChoiceSelectListener implements TypeChoiceView.OnChoiceListener {
    final YYZuoWenListActivity.SearchPanel searchPanel;
    
    ChoiceSelectListener(YYZuoWenListActivity.SearchPanel searchPanel) {
        this.searchPanel = searchPanel;
    }
    @Override
    public void onChoice(int position, TypeChoiceView.TypeChoiceSelector selector, TypeChoiceView.TypeChoiceData data) {
        YYZuoWenListActivity.SearchPanel.ChoiceItem choice = (YYZuoWenListActivity.SearchPanel.ChoiceItem) data.value;
        searchPanel.selectedCategory = choice.label;
        searchPanel.searchList.load(choice.url);
    }
}
