/*
 * Keeps the chosen skin as an index into the theme styles, stored in the preferences under "skin".
 * apply sets that style on an activity. The settings row writes a new index and then recreates the
 * activity, so apply runs again with the new style. getAttrResourceId resolves a theme attribute
 * to a resource id. The row uses it with a context themed for each skin, so every swatch takes its
 * colour from its own skin.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The skins: each a style (res/values/skins.xml) giving the skin_* theme attributes. The chosen
 * one is kept in the preferences and applied to each screen as it starts.
 */
public class SkinManager {
	private static final String KEY_SKIN = "skin";
	/**
	 * SKINS and SKIN_NAMES are parallel: entry i of one belongs with entry i of the other, and the
	 * stored preference is such an index.
	 */
	private static final int[] SKINS = { R.style.BlackTheme, R.style.BlueTheme, R.style.GreenTheme, R.style.RedTheme };
	private static final String[] SKIN_NAMES = { "黑色", "蓝色", "绿色", "红色" };
	/**
	 * Created on the first getInstance call; it holds no state of its own, since the choice lives
	 * only in the preferences.
	 */
	private static SkinManager instance;

	public static SkinManager getInstance() {
		if (instance == null)
			instance = new SkinManager();
		return instance;
	}

	/**
	 * The color or drawable the context's theme gives the attribute, 0 when it gives none.
	 */
	public int getAttrResourceId(Context context, int attr) {
		TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(attr, value, true);
		return value.resourceId;
	}

	public void apply(Activity activity) {
		// With nothing stored, the default 0 selects the first style, BlackTheme.
		activity.setTheme(SKINS[PrefsUtils.getInt(KEY_SKIN, 0)]);
	}

	/**
	 * The settings row: a swatch per skin in its colour. A tap keeps that skin and restarts the
	 * screen in it.
	 */
	public static View createSkinRow(final Activity activity) {
		LinearLayout row = new LinearLayout(activity);
		TextView label = new TextView(activity);
		label.setText("皮肤设置");
		row.addView(label);
		for (int i = 0; i < SKINS.length; i++) {
			// Copied to a final local so each click listener captures its own swatch's index
			// rather than the loop variable.
			final int skin = i;
			TextView swatch = new TextView(activity);
			swatch.setText(SKIN_NAMES[i]);
			swatch.setGravity(Gravity.CENTER);
			swatch.setTextColor(Color.WHITE);
			// The attribute is resolved against a wrapper themed with this swatch's skin, not the
			// activity's current theme, so each swatch shows its own skin's colour.
			swatch.setBackgroundColor(AppUtils.getColor(getInstance().getAttrResourceId(
					new ContextThemeWrapper(activity, SKINS[i]), R.attr.skin_tab_bar_checked_color)));
			swatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PrefsUtils.putInt(KEY_SKIN, skin);
					// The rebuilt activity starts again through apply, which now reads the newly
					// stored index.
					activity.recreate();
				}
			});
			// Width 0 with weight 1 splits the space left after the label evenly among the
			// swatches.
			row.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}
}
