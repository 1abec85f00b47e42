/*
 * Tab bar for MyTabPageActivity with taller buttons, inflated from a vertical radio button layout,
 * each showing its tab's icon above the title.
 */
package com.jalletia.activity;

import android.content.Context;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyRadioButton;
import com.jalletia.util.R;
import com.jalletia.util.SkinStateFactory;

class VerticalTabBarLayout extends TabBarLayout
{
    final MyTabPageActivity activity;

    VerticalTabBarLayout(MyTabPageActivity activity, Context context, boolean top)
    {
        super(context, top);
        this.activity = activity;
    }

    @Override
    protected MyRadioButton createTabButton(TabBarLayout.TabEntry entry)
    {
        MyRadioButton button = (MyRadioButton)AppUtils.inflate(R.layout.my_radio_button_vertical);
        button.setText(entry.title);
        button.setTag(Integer.valueOf(entry.index));
        button.setTextColor(SkinStateFactory.getMainTabBarColor(getContext()));
        // setCompoundDrawables uses the drawable's own bounds, so they are first set to a square
        // of the activity's iconSize; each entry therefore needs a non-null icon.
        entry.icon.setBounds(0, 0, this.activity.iconSize, this.activity.iconSize);
        button.setCompoundDrawables(null, entry.icon, null, null);
        return button;
    }

    @Override
    protected int tabBarHeight()
    {
        return AppUtils.getDimen(R.dimen.dp50);
    }
}
