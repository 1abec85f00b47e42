/*
 * Waits in the background on the latch that BarrierExecutor fills, then starts nextTask once the
 * barrier opens.
 */
package com.norroro.async;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Status: 此类只在工具包内部使用
 * 
 */
class BarrierTask extends ValueTask {
	final AsyncExecutors.BarrierExecutor barrier;
	private final AsyncTask nextTask;
	private final CountDownLatch latch;
	private final TimeUnit unit;
	private final long delay;

	BarrierTask(AsyncExecutors.BarrierExecutor barrier, TimeUnit unit,
			CountDownLatch latch, long timeout, AsyncTask nextTask) {
		super();
		this.barrier = barrier;
		this.unit = unit;
		this.latch = latch;
		this.delay = timeout;
		this.nextTask = nextTask;
	}

	@Override
	protected Object computeValue() {
		return awaitBarrier();
	}

	@Override
	protected void onPostExecute(Object result) {
		onBarrierPassed((Boolean) result);
	}

	protected Boolean awaitBarrier() {
		try {
			if (unit == null) {
				latch.await();
			} else {
				// With a unit, the wait ends after the timeout even if tasks are still pending.
				latch.await(delay, unit);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Always true, even after a timeout or an interruption, so nextTask always runs.
		return true;
	}

	protected void onBarrierPassed(Boolean passed) {
		nextTask.execute();
	}
}
