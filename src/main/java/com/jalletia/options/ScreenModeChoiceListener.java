/*
 * Forwards the screen-mode choice to SetupOptions.applyScreenMode; the value is the Boolean built
 * in createScreenModeRow, true for full screen.
 */
package com.jalletia.options;

import com.jalletia.activity.MyActivity;
import com.jalletia.util.TypeChoiceView;

class ScreenModeChoiceListener implements TypeChoiceView.OnChoiceListener {
  private final MyActivity activity;

  ScreenModeChoiceListener(MyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChoice(int typeIndex, TypeChoiceView.TypeChoiceSelector typeSelector,
      final TypeChoiceView.TypeChoiceData typeChoiceData) {
    SetupOptions.applyScreenMode(activity, (Boolean) typeChoiceData.value);
  }
}
