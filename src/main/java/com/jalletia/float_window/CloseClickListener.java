package com.jalletia.float_window;

import android.view.View;

/**
 * Closes the float window and stops its service, which is remembered as closed.
 */
class CloseClickListener implements View.OnClickListener {
	private final FloatWindowLayout layout;

	CloseClickListener(FloatWindowLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		FloatWindowService.stopFloatWindow(layout.getContext(), layout.content.service.getClass());
		FloatWindowManager.removeWindow();
	}
}
