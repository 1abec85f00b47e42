/*
 * Handles taps in the textbook and chapter picker dialog. Tapping the "不区分教材" title or a chapter
 * entry does four things: it saves the chosen label and URL to preferences under the activity's
 * nameKey and urlKey, closes the dialog and hands the URL to the activity's chapterLoader. Tapping
 * any other textbook title instead reloads the picker list with that textbook's URL.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalletia.dialog.BaseDialog;
import com.jalletia.util.PrefsUtils;

class ChapterItemView extends Copy_2_of_ZxjyShiTiCharpterListActivity.TextbookChapterItemView {
  final ChapterListAdapter adapter;
  private final BaseDialog dialog;

  ChapterItemView(ChapterListAdapter adapter, Copy_2_of_ZxjyShiTiCharpterListActivity activity, Context context, BaseDialog dialog) {
    activity.super(context);
    this.adapter = adapter;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    TextView textView = (TextView)view;
    String url = (String)textView.getTag();
    String menuText;
    // titleView is the row's own title view; any other TextView that is tapped is an entry inside
    // the bound chapter and goes to the else branch.
    if (textView == titleView) {
      if (textView.getText().toString().equals("不区分教材")) {
        adapter.activity.allTextbooks = true;
        menuText = "不区分教材";
        adapter.activity.titleView.setText(menuText);
        PrefsUtils.putString(adapter.activity.nameKey, menuText);
        PrefsUtils.putString(adapter.activity.urlKey, url);
        dialog.dismiss();
        adapter.activity.chapterLoader.load(url);  
      }else{
        // Remembers the tapped row before the adapter reloads the list from that textbook's URL.
        adapter.selectedIndex = position;
        adapter.load(url);
      }
    }else{
      adapter.activity.allTextbooks = false;
      // The label joins the bound chapter title and the tapped entry, so title "A" and entry "B"
      // give "A > B".
      menuText = String.format("%s > %s", chapter.title.name, textView.getText().toString());   
      adapter.activity.titleView.setText(menuText);
      PrefsUtils.putString(adapter.activity.nameKey, menuText);
      PrefsUtils.putString(adapter.activity.urlKey, url);
      dialog.dismiss();
      adapter.activity.chapterLoader.load(url);  
    }
  }
}
