/*
 * Click listener that closes the activity group it holds by calling its finish().
 */
package com.jalletia.activity;

import android.view.View;

class GroupFinishListener
        implements View.OnClickListener
{
    final MyPageActivityGroup activity;

    GroupFinishListener(MyPageActivityGroup activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        this.activity.finish();
    }
}
