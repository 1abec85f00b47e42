/*
 * Scrolls the chapter list to the adapter's selected chapter when run.
 */
package com.jalletia.zsddq.shiti;

// 将列表滚动到选中的章节
class ScrollToChapterTask implements Runnable {
  /**
   * Its list and selectedIndex are read only at run time, not when the task is created.
   */
  final ChapterListAdapter adapter;
  ScrollToChapterTask(ChapterListAdapter adapter) {
    this.adapter = adapter;
  }
  @Override
  public void run() {
    // selectedIndex is the last tapped chapter title, or 0 by default.
    adapter.getList().setSelection(adapter.selectedIndex);
  }
}
