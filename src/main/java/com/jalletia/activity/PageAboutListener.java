/*
 * Click listener for a page's about button: it opens OptionsAboutActivity with a bundle built from
 * the app's about info.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.util.AppUtils;

class PageAboutListener
        implements View.OnClickListener
{
    final MyPageActivity activity;

    PageAboutListener(MyPageActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        AppUtils.startActivity(this.activity, OptionsAboutActivity.class, OptionsAboutActivity.createBundle(AppUtils.getAboutInfo()));
    }
}
