/*
 * On click, shares the activity's shareContent through ShareUtils and, through
 * ShareResultListener, tells the activity when sharing completes.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.community.ShareUtils;

class ShareClickListener
        implements View.OnClickListener
{
    final MyUMCmtShareCreateActivity activity;

    ShareClickListener(MyUMCmtShareCreateActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        ShareUtils.share(this.activity, this.activity.shareContent, false, new ShareResultListener(this));
    }
}
