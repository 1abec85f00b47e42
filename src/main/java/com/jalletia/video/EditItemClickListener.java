/*
 * Action-button handler: only in edit mode does it pass the row's holder to updateItemState to
 * start or stop that download; otherwise the click does nothing.
 */
package com.jalletia.video;

import android.view.View;

class EditItemClickListener implements View.OnClickListener
{
	final YKVideoCachedActivity.YKVideoCachedView owner;

	EditItemClickListener(YKVideoCachedActivity.YKVideoCachedView cachedView)
	{
		owner = cachedView;
	}

	@Override
	public void onClick(View v)
	{
		if (owner.editMode)
		{
			YKVideoCachedActivity.CachedItemHolder holder = (YKVideoCachedActivity.CachedItemHolder) v.getTag();
			owner.updateItemState(holder);
		}
	}
}
