/*
 * Shows a version heading above a list of record lines, inflating one record layout per line into
 * its container.
 */
package com.jalletia.options;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public class RecordsView extends LinearLayout {

  TextView versionView;
  LinearLayout recordsContainer;

  public RecordsView(Context context) {
    super(context);
    View recordsView = AppUtils.inflate(R.layout.records_view);
    versionView = (TextView) recordsView.findViewById(R.id.version);
    recordsContainer = (LinearLayout) recordsView.findViewById(R.id.container);

    this.addView(recordsView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  public void setVersionGravity(int gravity) {
    versionView.setGravity(gravity);
  }

  public void setContainerPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
    recordsContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
  }

  /**
   * Lines are appended to whatever the container already holds, so a second call adds rows rather
   * than replacing them.
   */
  public void setRecords(String version, String records) {
    versionView.setText(version);

    // Bullet marks are stripped before splitting, so "●a\n●b" yields rows "a" and "b"; an empty
    // string still gives one empty row, a blank middle line gives an empty row, and trailing
    // newlines produce none.
    String[] split = records.replace("●", "").split("\n");
    for (int index = 0; index < split.length; index++) {
      View recordView = AppUtils.inflate(R.layout.record);
      TextView tv = (TextView) recordView.findViewById(R.id.content);
      tv.setText(split[index]);
      recordsContainer.addView(recordView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
  }

  public void emphasizeVersion() {
    versionView.getPaint().setFakeBoldText(true);
    versionView.setTextColor(Color.parseColor("#BB7700"));
  }
}
