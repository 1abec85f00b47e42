package com.jalletia.float_window;

class UpdateWindowRunnable implements Runnable {
	UpdateWindowRunnable(FloatWindowService.ForegroundCheckTask task) {
	}

	@Override
	public void run() {
		FloatWindowManager.updateWindow();
	}
}
