/*
 * Loads and shows the textbook list for the chapter picker dialog. loadData fetches one page and
 * loadChapters parses it into TextbookChapterNode rows, with a "不区分教材" entry at the top.
 * getItemView binds each row to a ChapterItemView that shares this adapter, the activity and the
 * dialog. selectedIndex is written by ChapterItemView before it calls load on this adapter.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalletia.dialog.BaseDialog;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

class ChapterListAdapter extends Copy_2_of_ZxjyShiTiCharpterListActivity.TextbookChapterListLoader {
  final Copy_2_of_ZxjyShiTiCharpterListActivity activity;
  private final BaseDialog dialog;
  /**
   * Defaults to 0, the "不区分教材" row at the top of the list.
   */
  int selectedIndex = 0;

  ChapterListAdapter(Copy_2_of_ZxjyShiTiCharpterListActivity activity, Context context, BaseDialog dialog) {
    activity.super(context);
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public View getItemView(int position, View convertView, LayoutInflater inflater) {
    Copy_2_of_ZxjyShiTiCharpterListActivity.TextbookChapterItemView holder;
    // A null convertView means there is no recycled row, so a new ChapterItemView is built;
    // otherwise the recycled one is rebound to the node at this position.
    if (convertView == null) {
      holder = new ChapterItemView(this, activity, getContext(), dialog);
    } else {
      holder = (Copy_2_of_ZxjyShiTiCharpterListActivity.TextbookChapterItemView)convertView;
    }
    Copy_2_of_ZxjyShiTiCharpterListActivity.TextbookChapterNode node =
        (Copy_2_of_ZxjyShiTiCharpterListActivity.TextbookChapterNode)getItem(position);
    holder.bind(node, position);
    return holder;
  }
  @Override
  public Object loadData(String url, int pos) {
    return loadChapters(url);
  }
  @Override
  public ArrayList<Object> toList(Object args){
    // Scrolls to selectedIndex 100 ms after loading starts, giving super.toList time to fill the
    // list first.
    AppUtils.postDelayed(new ScrollToChapterTask(this), 100L);
    return super.toList(args);
  }

  public ArrayList<Copy_2_of_ZxjyShiTiCharpterListActivity.TextbookChapterNode> loadChapters(String url) {
    ArrayList<Copy_2_of_ZxjyShiTiCharpterListActivity.TextbookChapterNode> nodes =
        new ArrayList<Copy_2_of_ZxjyShiTiCharpterListActivity.TextbookChapterNode>();
    // The "不区分教材" entry links to the picker page itself.
    Copy_2_of_ZxjyShiTiCharpterListActivity.TextbookChapterNode all = activity.new TextbookChapterNode();
    nodes.add(all);
    all.title.name = "不区分教材";
    all.title.url = url;
    Document doc = new HtmlParser(url).parse();
    // Sets a base URI so jsoup can resolve relative links in the parsed page into absolute ones.
    doc.setBaseUri("http://tiku.21cnjy.com/tiku.php");
    // Each direct li child of the ul with id con_one_2 becomes one node; with no match the list
    // holds only the "不区分教材" node.
    org.jsoup.select.Elements chapters = doc.select("ul[id=con_one_2] > li");
    int chapterCount = chapters.size();
    for (int chapterIndex = 0; chapterIndex < chapterCount; chapterIndex++) {
      nodes.add(parseChapter(chapters.get(chapterIndex)));
    }
    // The whole list comes from this single page, and setNoMore is called before it is returned.
    setNoMore();
    return nodes;
  }
}
