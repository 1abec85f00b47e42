/*
 * Callback that forwards ShareUtils completion to the sharing activity, reached through the
 * ShareClickListener that created it.
 */
package com.jalletia.activity;

import com.jalletia.community.ShareUtils;

class ShareResultListener
        implements ShareUtils.ShareResultCallback
{
    final ShareClickListener parent;

    ShareResultListener(ShareClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onComplete()
    {
        this.parent.activity.onShareComplete();
    }
}
