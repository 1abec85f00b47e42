/*
 * Starts the task on the thread that runs it, which is the main thread for executeDelayed.
 */
package com.norroro.async;

/**
 * Status: 此类只在工具包内部使用
 * 
 */
class TaskRunnable implements Runnable {
	private final AsyncTask task;

	TaskRunnable(AsyncTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.execute();
	}
}
