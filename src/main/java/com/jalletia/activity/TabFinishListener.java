/*
 * Click listener that closes its MyPageTabActivity by calling finish().
 */
package com.jalletia.activity;

import android.view.View;

class TabFinishListener
        implements View.OnClickListener
{
    final MyPageTabActivity activity;

    TabFinishListener(MyPageTabActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.finish();
    }
}
