/*
 * Finishes banner setup once a POFactory is available. It asks the factory for the banner
 * implementation, hooks a listener and the implementation's view into the enclosing BannerView,
 * reapplies stored settings, then replays queued loads. BannerView.access$5600 is called with true
 * in finally whether setup succeeds, throws or the factory is null.
 */
package com.qq.e.ads.banner;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class BannerView$1$1 implements Runnable
{
	private BannerView$1 outer;
	private POFactory factory;
	BannerView$1$1(BannerView$1 outer,POFactory factory)
	{
		this.outer = outer;
		this.factory = factory;
	}
	@Override
	public void run()
	{
		try
		{
			// With a null factory nothing is built, and only the finally step runs.
			if (factory != null)
			{
				outer.bannerView.adView = factory.getBannerView(outer.activity, outer.adSize, outer.appId, outer.posId);
				
                outer.bannerView.adView.setAdListener(outer.bannerView.new ADListenerAdapter());
                outer.bannerView.addView(outer.bannerView.adView.getView());

                BannerView.access$5600(outer.bannerView, true);

                // Settings kept on the view before adView existed are pushed through their setters
                // now, each only when non-null.
                if (outer.bannerView.downConfirmPolicy != null)
                {
                    outer.bannerView.setDownConfirmPilicy(outer.bannerView.downConfirmPolicy);
                }
                if (outer.bannerView.refreshInterval != null)
                {
                    outer.bannerView.setRefresh(outer.bannerView.refreshInterval);
                }
                if (outer.bannerView.rollAnimation != null)
                {
                    outer.bannerView.setRollAnimation(outer.bannerView.rollAnimation);
                }
                if (outer.bannerView.showClose != null)
                {
                    outer.bannerView.setShowClose(outer.bannerView.showClose);
                }
                // replay loadAD calls that were requested before the core was ready
                while (outer.bannerView.loadCount-- > 0)
                {
                    // Post-decrement trace: with loadCount 2, loadAD runs twice and the loop
                    // leaves loadCount at -1.
                    outer.bannerView.loadAD();
                }
			}
		} catch (Throwable e)
        {
            // Catching Throwable keeps any setup error, including Errors, inside this runnable.
            GDTLogger.e("Exception while init Banner Core", e);
        } finally
        {
            BannerView.access$5600(outer.bannerView, true);
        }
	}
}
