/*
 * Click listener that closes its MyPageActivity by calling finish().
 */
package com.jalletia.activity;

import android.view.View;

class PageFinishListener
        implements View.OnClickListener
{
    final MyPageActivity activity;

    PageFinishListener(MyPageActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.finish();
    }
}
