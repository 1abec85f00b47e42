package com.jalletia.zsddq.zuowen;

import com.jalletia.util.TypeChoiceView;

class ChoiceSelectListener implements TypeChoiceView.OnChoiceListener {
    final YYZuoWenListActivity.SearchPanel searchPanel;
    
    ChoiceSelectListener(YYZuoWenListActivity.SearchPanel searchPanel) {
        this.searchPanel = searchPanel;
    }
    @Override
    public void onChoice(int i, TypeChoiceView.TypeChoiceSelector s, TypeChoiceView.TypeChoiceData d) {
        // The payload is always a ChoiceItem built in SearchPanel.
        YYZuoWenListActivity.SearchPanel.ChoiceItem ci = (YYZuoWenListActivity.SearchPanel.ChoiceItem) d.value;
        // The label is kept, not the URL, because later keyword searches use it as the category
        // filter.
        searchPanel.selectedUrl = ci.label;
        searchPanel.searchList.load(ci.url);
    }
}
