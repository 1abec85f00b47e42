/*
 * Radio group listener that reads the index stored in the checked button's tag by createTabButton
 * and asks TabBarLayout to show that tab.
 */
package com.jalletia.activity;

import android.view.View;
import android.widget.RadioGroup;

class TabCheckListener
        implements RadioGroup.OnCheckedChangeListener
{
    final TabBarLayout owner;

    TabCheckListener(TabBarLayout owner)
    {
        this.owner = owner;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        View radioButton = group.findViewById(checkedId);
        int index = ((Integer)radioButton.getTag()).intValue();
        this.owner.selectTab(index);
    }
}
