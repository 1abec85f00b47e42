/*
 * Builds the settings group and handles its side effects. createSetupGroup assembles rows in a
 * fixed order: skin, day/night, brightness, screen mode, cache clear, and an ad apk row only when
 * banner ads are enabled. Each choice row is an OptionRow holding a label and a TypeChoiceView or
 * SeekBar, whose listener calls back into this class or NightModeSettings. Screen mode is a
 * Boolean preference under SCREEN_MODE_KEY, and the cache rows show sizes from MyCacheManager,
 * refreshed by the clear callbacks through setCacheSizeText and setAdApkSizeText.
 */
package com.jalletia.options;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalletia.activity.MyActivity;
import com.jalletia.base.AppContext;
import com.jalletia.advertise.GdtAd;
import com.jalletia.options.OptionsHelper.OptionItemView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyCacheManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.PrefsUtils;
import com.jalletia.util.R;
import com.jalletia.util.SkinManager;
import com.jalletia.util.ToastUtil;
import com.jalletia.util.TypeChoiceView;

import java.util.ArrayList;

public class SetupOptions {
  /**
   * Two-level row: the outer view supplies spacing, while the inner content layout carries the
   * pressed-state background and holds the row's horizontal children, so callers add views through
   * getContentLayout.
   */
  public static class OptionRow extends MyLinearLayout {
    MyLinearLayout contentLayout;

    public OptionRow(Context context) {
      super(context);
      int padding = AppUtils.getDimen(R.dimen.normal_spacing);
      this.setPadding(padding, padding, padding, padding);

      contentLayout = new MyLinearLayout(this.getContext());
      contentLayout.setBackgroundResource(R.drawable.s_btn_pressed_transplant);
      contentLayout.setPadding(padding, padding, padding, padding);
      contentLayout.setGravity(Gravity.CENTER_VERTICAL);
      contentLayout.setOrientation(LinearLayout.HORIZONTAL);
      this.addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public MyLinearLayout getContentLayout() {
      return contentLayout;
    }
  }

  public static final String AUTO_CLEAR_AD_KEY = "auto_clear_ad";

  /**
   * Preference key for the full-screen flag; isScreenMode reads it with false as default, so with
   * nothing stored the app counts as non-full-screen.
   */
  final static String SCREEN_MODE_KEY = "screen_mode";

  /**
   * Rewrites only the instruction line, passing the title as null, with the size of the given
   * cache type read fresh from MyCacheManager on each call.
   */
  static void setCacheSizeText(OptionItemView row, MyCacheManager.CacheType cacheType) {
    row.setTitleAndInstruction(null, "当前大小 : " + MyCacheManager.getCacheSize(row.getContext(), cacheType));
  }

  private static String getScreenModeName(boolean screenMode) {
    return screenMode ? "全屏模式" : "非全屏模式";
  }

  public static void setScreenMode(boolean screenMode) {
    PrefsUtils.putBoolean(SCREEN_MODE_KEY, screenMode);
  }

  public static boolean isScreenMode() {
    return PrefsUtils.getBoolean(SCREEN_MODE_KEY, false);
  }

  /**
   * The choice is always stored, and only the toast depends on the current state. Choosing full
   * screen while the app is not full screen stores true and shows the restart hint; choosing it
   * when already full screen stores true silently.
   */
  static void applyScreenMode(Context context, boolean desiredScreenMode) {
    // Only notify when the stored mode differs from the one currently applied
    boolean showHint = false;
    if (desiredScreenMode) {
      setScreenMode(true);
      if (!AppUtils.isFullScreen(AppContext
          .getContext())) {
        showHint = true;
      }
    } else {
      setScreenMode(false);
      if (AppUtils.isFullScreen(AppContext
          .getContext())) {
        showHint = true;
      }
    }
    if (showHint) {
      ToastUtil.show(context, "已设置成" + getScreenModeName(desiredScreenMode) + "，重启软件后生效");
    }
  }

  public static OptionsGroup createSetupGroup(MyActivity myActivity) {
    final OptionsGroup optionsGroup = new OptionsGroup(myActivity);
    optionsGroup.addTitleRes(R.string.setup);

    optionsGroup.addItem(SkinManager.createSkinRow(myActivity));
    optionsGroup.addItem(SetupOptions.createDayNightRow(myActivity));
    optionsGroup.addItem(SetupOptions.createBrightnessRow(myActivity));
    optionsGroup.addItem(SetupOptions.createScreenModeRow(myActivity));

    // Size text is set once at build time and is refreshed after a clear by CacheClearCallback.
    final OptionItemView row = new OptionItemView(myActivity, "清理缓存", null);
    SetupOptions.setCacheSizeText(row, MyCacheManager.CacheType.CACHE_OTHER);
    row.setOnClickListener(new CacheClearClickListener(myActivity, row));
    optionsGroup.addItem(row);

    if (GdtAd.BannerAd.isBannerEnabled()) {
      final OptionItemView apkOptionItemView = new OptionItemView(myActivity, "清除广告下载的apk", null);
      SetupOptions.setAdApkSizeText(apkOptionItemView);
      apkOptionItemView.setOnClickListener(new AdApkClearClickListener(myActivity, apkOptionItemView));
      optionsGroup.addItem(apkOptionItemView);
    }
    return optionsGroup;
  }

  static void setAdApkSizeText(OptionItemView row) {
    row.setTitleAndInstruction(null,
        "已缓存的广告apk大小 : " + MyCacheManager.getCacheSize(row.getContext(), MyCacheManager.CacheType.CAHCE_AD));
  }

  /**
   * Label placed at the start of each OptionRow: 16sp text with padding on the left only.
   */
  public static View createLabel(Context context, String text) {
    TextView textView = new TextView(context);
    textView.setText(text);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    textView.setTextColor(AppUtils.getColor(R.color.font_zheng_wen2));
    textView.setPadding(AppUtils.getDimen(R.dimen.dp10), 0, 0, 0);
    return textView;
  }

  public static View createScreenModeRow(MyActivity activity) {
    OptionRow optionRow = new OptionRow(activity);
    optionRow.getContentLayout().addView(SetupOptions.createLabel(activity, "全屏设置"));

    ArrayList<TypeChoiceView.TypeChoiceData> contents = new ArrayList<TypeChoiceView.TypeChoiceData>();
    contents.add(new TypeChoiceView.TypeChoiceData("全屏模式", true));
    contents.add(new TypeChoiceView.TypeChoiceData("非全屏模式", false));

    // Index 0 is full screen (true) and index 1 is not; with nothing stored isScreenMode returns
    // false, so index 1 starts selected.
    int selectedIndex = SetupOptions.isScreenMode() ? 0 : 1;
    final TypeChoiceView typeChoiceView = new TypeChoiceView(activity);
    typeChoiceView
        .setChoices(selectedIndex, contents, 2, new ScreenModeChoiceListener(activity));
    optionRow.getContentLayout().addView(typeChoiceView);
    // A new view has layout params only after addView, so the margins are set after adding; the
    // cast assumes the content layout hands out LinearLayout params.
    LinearLayout.LayoutParams typeParams = (LinearLayout.LayoutParams) typeChoiceView.getLayoutParams();
    int hMargin = AppUtils.getDimen(R.dimen.dp15);
    typeParams.setMargins(hMargin, 0, hMargin, 0);
    return optionRow;
  }

  public static View createDayNightRow(MyActivity activity) {
    OptionRow optionRow = new OptionRow(activity);
    optionRow.getContentLayout().addView(SetupOptions.createLabel(activity, "显示设置"));

    ArrayList<TypeChoiceView.TypeChoiceData> contents = new ArrayList<TypeChoiceView.TypeChoiceData>();
    // The order is the reverse of the screen-mode row: day (false) at index 0 and night (true) at
    // index 1, matching the selectedIndex mapping below.
    contents.add(new TypeChoiceView.TypeChoiceData("白天模式", false));
    contents.add(new TypeChoiceView.TypeChoiceData("夜间模式", true));

    int selectedIndex = NightModeSettings.getInstance().isNightMode(activity) ? 1 : 0;
    final TypeChoiceView typeChoiceView = new TypeChoiceView(activity);
    typeChoiceView
        .setChoices(selectedIndex, contents, 2, new NightModeChoiceListener(activity));
    optionRow.getContentLayout().addView(typeChoiceView);
    LinearLayout.LayoutParams typeParams = (LinearLayout.LayoutParams) typeChoiceView.getLayoutParams();
    int hMargin = AppUtils.getDimen(R.dimen.dp15);
    typeParams.setMargins(hMargin, 0, hMargin, 0);
    return optionRow;
  }

  public static View createBrightnessRow(MyActivity activity) {
    OptionRow optionRow = new OptionRow(activity);
    optionRow.getContentLayout().addView(SetupOptions.createLabel(activity, "夜间亮度"));

    SeekBar progressBar = new SeekBar(activity);
    // The seek bar keeps its default range, so the stored light level is used as a progress value
    // on that scale; changes go to BrightnessSeekBarListener.
    progressBar.setProgress(NightModeSettings.getInstance().getLightLevel(activity));
    progressBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(activity));
    optionRow.getContentLayout().addView(progressBar);
    LinearLayout.LayoutParams progressBarLayoutParams = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
    int hMargin = AppUtils.getDimen(R.dimen.dp15);
    progressBarLayoutParams.setMargins(hMargin, 0, hMargin, 0);
    // Width is forced to MATCH_PARENT after adding, so the bar fills the row beside the label.
    progressBarLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    return optionRow;
  }

}
