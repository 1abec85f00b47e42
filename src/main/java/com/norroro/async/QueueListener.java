/*
 * Advances a SerialExecutor's queue when its task ends, holding the queue's lock while doing so.
 */
package com.norroro.async;

/**
 * Status: 此类只在工具包内部使用
 * 
 */
class QueueListener implements AsyncTask.FinishedListener {
	final AsyncExecutors.SerialExecutor executor;
	private final AsyncTask task;

	QueueListener(AsyncExecutors.SerialExecutor executor, AsyncTask task) {
		this.executor = executor;
		this.task = task;
	}

	@Override
	public void onPostExecute() {
		synchronized (executor.queue) {
			executor.runNext();
		}
	}

	@Override
	public void onCancelled() {
		synchronized (executor.queue) {
			executor.queue.remove(task);
			// A task cancelled before it started is only dropped from the queue; the next task is
			// started only if the cancelled one was running.
			if (task.getStatus() == AsyncTask.Status.RUNNING) {
				executor.runNext();
			}
		}
	}
}
