package com.jalletia.util;

import android.view.View;

class ShouCangClickListener implements View.OnClickListener {

	final ShouCangView view;

	ShouCangClickListener(ShouCangView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// The listener and the toast read checked after setChecked has run.
		view.setChecked(!view.checked);
		if (view.listener != null) {
			view.listener.onCheck(view.checked);
		}

		ToastUtil.show(view.getContext(),
				view.checked ? AppUtils.getString(R.string.save_ok) : AppUtils
						.getString(R.string.unsave_ok));
	}

}
