package com.jalletia.activity;

import android.view.View;

class PageFinishListener
        implements View.OnClickListener
{
    final MyPageActivity activity;

    PageFinishListener(MyPageActivity a)
    {
        this.activity = a;
    }

    public void onClick(View view)
    {
        // A click closes the owning page.
        this.activity.finish();
    }
}
