/*
 * Counts the shared latch down once per added task, whether the task finishes or is cancelled, so
 * a cancelled task still lets the barrier open.
 */
package com.norroro.async;

import java.util.concurrent.CountDownLatch;

/**
 * Status: 此类只在工具包内部使用
 * 
 * 
 */
class BarrierListener implements AsyncTask.FinishedListener {
	final AsyncExecutors.BarrierExecutor barrier;
	private final CountDownLatch latch;

	BarrierListener(AsyncExecutors.BarrierExecutor barrier, CountDownLatch latch) {
		this.barrier = barrier;
		this.latch = latch;
	}

	@Override
	public void onPostExecute() {
		latch.countDown();
	}

	@Override
	public void onCancelled() {
		latch.countDown();
	}
}
