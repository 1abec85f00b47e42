package com.jalletia.float_window;

class ShowWindowRunnable implements Runnable {
	private final FloatWindowService.ForegroundCheckTask task;

	ShowWindowRunnable(FloatWindowService.ForegroundCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		FloatWindowManager.showWindow(task.service);
	}
}
