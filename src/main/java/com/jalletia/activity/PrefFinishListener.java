/*
 * Click listener that closes its MyPreferencePageActivity by calling finish().
 */
package com.jalletia.activity;

import android.view.View;

class PrefFinishListener
        implements View.OnClickListener
{
    final MyPreferencePageActivity activity;

    PrefFinishListener(MyPreferencePageActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.finish();
    }
}
