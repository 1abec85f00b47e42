/*
 * Builds option pages: openPage swaps the activity's content for a titled frame page and returns
 * the OptionsGroup inside it, and OptionItemView is a padded row with a title and an optional
 * instruction line that callers fill in and wire to a click listener.
 */
package com.jalletia.options;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

public class OptionsHelper {

  public static OptionsGroup openPage(Activity activity, int titleRes) {
    return openPage(activity, AppUtils.getString(titleRes));
  }

  public static OptionsGroup openPage(Activity activity, String title) {
    // setContentView must run first, since the page is looked up by id in the layout it installs.
    activity.setContentView(R.layout.frame_page);
    MyPage page = (MyPage) activity.findViewById(R.id.frame_page);
    page.setPageTitle(title);
    page.initPage();
    View content = page.addContentLayout(R.layout.options_container);
    return (OptionsGroup) content.findViewById(R.id.setup);
  }

  public static class OptionItemView extends LinearLayout {
    LinearLayout contentLayout;
    TextView titleView;
    TextView instructionView;

    /**
     * Clicks are routed to the inner content layout rather than the padded outer view, so the
     * listener fires for taps on the content area.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
      contentLayout.setOnClickListener(l);
    }

    public OptionItemView(Context context, String title, String instruction) {
      super(context);
      int padding = AppUtils.getDimen(R.dimen.normal_spacing);
      this.setPadding(padding, padding, padding, padding);

      contentLayout = (LinearLayout) AppUtils.inflate(R.layout.text_with_instruction);
      this.addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      titleView = (TextView) contentLayout.findViewById(R.id.option_name);
      instructionView = (TextView) contentLayout.findViewById(R.id.option_instruction);
      this.setTitleAndInstruction(title, instruction);
    }

    public OptionItemView(Context context, int titleRes, String instruction) {
      this(context, AppUtils.getString(titleRes), instruction);
    }

    /**
     * A null argument leaves that text as it was, which lets SetupOptions pass a null title to
     * update only the instruction; the instruction view is unhidden once non-null text arrives and
     * is not hidden again here.
     */
    public void setTitleAndInstruction(String title, String instruction) {
      if (title != null) {
        titleView.setText(title);
      }
      if (instruction != null) {
        instructionView.setText(instruction);
        AppUtils.setHidden(instructionView, false);
      }
    }

    public TextView getInstructionView() {
      return this.instructionView;
    }

    public void centerContent() {
      this.setPadding(0, 0, 0, 0);
      contentLayout.setGravity(Gravity.CENTER);
    }
  }

}
