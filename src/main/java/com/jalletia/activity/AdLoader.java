/*
 * Runnable, posted by TabBarLayout.scheduleAdLoad, that creates a banner ad and, if one is
 * created, inserts it into that layout.
 */
package com.jalletia.activity;

import com.jalletia.advertise.GdtAd;

class AdLoader
        implements Runnable
{
    final TabBarLayout owner;

    AdLoader(TabBarLayout owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        this.owner.adView = GdtAd.BannerAd.create(this.owner.getContext());
        // With the bar and the content present, the index is one past the content: 0+2-1=1 when
        // the content is on top, and 1+2-1=2 otherwise.
        if (this.owner.adView != null)
            this.owner.addView(this.owner.adView, this.owner.contentIndex() + this.owner.getChildCount() - 1);
    }
}
