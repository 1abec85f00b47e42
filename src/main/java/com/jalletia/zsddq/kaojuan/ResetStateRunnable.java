/*
 * Restores the paper page's toolbar and comment area, which the first back press in
 * KaoJuanNeiRongActivity hid, when it runs five seconds later.
 */
package com.jalletia.zsddq.kaojuan;

class ResetStateRunnable implements Runnable
{
	final KaoJuanNeiRongActivity activity;

	ResetStateRunnable(KaoJuanNeiRongActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.setToolbarVisible(true);
	    activity.setCommentVisible(true);
	}
}
