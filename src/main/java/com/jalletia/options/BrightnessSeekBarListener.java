/*
 * Writes the night brightness level for the activity's page state on every seek bar change.
 */
package com.jalletia.options;

import android.widget.SeekBar;

import com.jalletia.activity.MyActivity;

/**
 * Keeps the night brightness as the bar moves; the screen follows at once in night mode.
 */
class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  private final MyActivity activity;

  BrightnessSeekBarListener(MyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // fromUser is not checked, so a setProgress from code also writes the level, the same as a
    // drag does.
    NightModeSettings.getInstance().setLightLevel(activity.pageState, progress);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
