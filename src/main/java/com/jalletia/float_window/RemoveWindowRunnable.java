package com.jalletia.float_window;

class RemoveWindowRunnable implements Runnable {
	RemoveWindowRunnable(FloatWindowService.ForegroundCheckTask task) {
	}

	@Override
	public void run() {
		FloatWindowManager.removeWindow();
	}
}
