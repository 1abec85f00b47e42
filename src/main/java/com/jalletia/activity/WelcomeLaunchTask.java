/*
 * Delayed step of MyWelcomeActivity.startPage: it opens the target with FLAG_ACTIVITY_CLEAR_TOP
 * and no extras, then finishes the welcome activity, matching the immediate path.
 */
package com.jalletia.activity;

import android.content.Intent;

import com.jalletia.util.AppUtils;

class WelcomeLaunchTask
        implements Runnable
{
    private final Class target;
    final MyWelcomeActivity activity;

    WelcomeLaunchTask(MyWelcomeActivity activity, Class target)
    {
        this.activity = activity;
        this.target = target;
    }

    public void run()
    {
        AppUtils.startActivityWithFlags(this.activity, this.target, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.finish();
    }
}
