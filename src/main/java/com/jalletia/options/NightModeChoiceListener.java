/*
 * Applies the day/night choice from the display row to NightModeSettings for the activity's
 * pageState.
 */
package com.jalletia.options;

import com.jalletia.activity.MyActivity;
import com.jalletia.util.TypeChoiceView;

class NightModeChoiceListener implements TypeChoiceView.OnChoiceListener {
  private final MyActivity activity;

  NightModeChoiceListener(MyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChoice(int typeIndex, TypeChoiceView.TypeChoiceSelector typeSelector,
      final TypeChoiceView.TypeChoiceData typeChoiceData) {
    // The choice values are the Booleans built in SetupOptions.createDayNightRow, false for day
    // and true for night; a value of any other type would fail this cast.
    NightModeSettings.getInstance().setNightMode(activity.pageState, ((Boolean) typeChoiceData.value).booleanValue());
  }
}
