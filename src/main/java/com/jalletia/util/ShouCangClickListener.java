package com.jalletia.util;

import android.view.View;

class ShouCangClickListener implements View.OnClickListener {

	final ShouCangView view;

	ShouCangClickListener(ShouCangView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// The listener and the toast read collected after setCollected has run.
		view.setCollected(!view.collected);
		if (view.listener != null) {
			view.listener.onCollectChanged(view.collected);
		}

		ToastUtil.show(view.getContext(),
				view.collected ? AppUtils.getString(R.string.save_ok) : AppUtils
						.getString(R.string.unsave_ok));
	}

}
