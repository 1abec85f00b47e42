/*
 * Submit handler for the English search bar that runs a keyword search in the panel's result list.
 */
package com.jalletia.zsddq.zuowen;

import com.jalletia.util.MyEditText;

class SearchClickListener implements MyEditText.SubmitListener {
    final YYZuoWenListActivity.SearchPanel searchPanel;
    
    SearchClickListener(YYZuoWenListActivity.SearchPanel searchPanel) {
        this.searchPanel = searchPanel;
    }
    
    @Override
    public void onSubmit() {
        String keyword = searchPanel.getEditText().getInputText();
        // selectedCategory stays empty until a category is picked, and an empty filter matches
        // every result.
        searchPanel.searchList.searchKeyword(keyword, searchPanel.selectedCategory);
    }
}
