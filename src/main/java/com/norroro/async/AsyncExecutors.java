/*
 * Helpers for running this package's AsyncTask objects: one-off execution, a delayed start on the
 * main thread, and fixed-rate repetition with a Timer. SerialExecutor gives each queued task a
 * listener that starts the next one when it finishes. BarrierExecutor is one-shot and runs a
 * follow-up once every added task has finished or been cancelled.
 */
package com.norroro.async;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AsyncExecutors {

	public static void executeSerially(Runnable runnable) {
		AsyncTask.execute(runnable);
	}

	public static void executeConcurrently(Runnable runnable) {
		AsyncTask.executeAllowingLoss(runnable);
	}

	public static SerialExecutor newSerialExecutor() {
		return new SerialExecutor();
	}

	public static BarrierExecutor newBarrierExecutor() {
		return new BarrierExecutor();
	}

	/**
	 * Executes the specified {@code task} with the specified {@code delay} in
	 * the main thread.
	 */
	public static void executeDelayed(final AsyncTask<?, ?, ?> task,
			long delay, TimeUnit unit) {
		// A null unit treats delay as milliseconds.
		long millis = delay;
		if (unit != null) {
			millis = unit.toMillis(delay);
		}
		new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(task),
				millis);
	}

	public static Timer scheduleRepeating(final Runnable runnable, long delay,
			long period) {
		// Each call creates a new Timer thread, and the caller must cancel the returned Timer to
		// stop the repetition.
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new RunnableTimerTask(runnable), delay,
				period);
		return timer;
	}

	/****** serial execute ******/

	public static class SerialExecutor {
		/**
		 * Guarded by its own monitor, both in enqueue and in QueueListener.
		 */
		LinkedList<AsyncTask<?, ?, ?>> queue = new LinkedList<AsyncTask<?, ?, ?>>();
		private transient boolean running = false;

		public SerialExecutor enqueue(AsyncTask<?, ?, ?> task) {
			synchronized (queue) {
				if (task != null) {
					queue.add(task);
				}
			}
			return this;
		}

		public void start() {
			if (!running) {
				running = true;
			} else {
				return;
			}
			// Only tasks already queued at this point get a QueueListener, so a task enqueued
			// after start still runs, but its completion does not advance the queue.
			for (AsyncTask<?, ?, ?> task : queue) {
				task.setFinishedListener(new QueueListener(this, task));
			}
			runNext();
		}

		final void runNext() {
			AsyncTask<?, ?, ?> task = null;
			if (queue.size() > 0) {
				task = queue.removeFirst();
			}
			if (task != null) {
				task.execute();
			} else {
				// Clearing the flag when the queue drains lets start be called again.
				running = false;
			}
		}
	}

	/****** barrier execute ******/

	public static class BarrierExecutor {
		ArrayList<AsyncTask<?, ?, ?>> tasks = new ArrayList<AsyncTask<?, ?, ?>>();
		private transient boolean started = false;

		public BarrierExecutor addTask(AsyncTask<?, ?, ?> task) {
			if (task != null) {
				tasks.add(task);
			}
			return this;
		}

		public void executeTask(AsyncTask<?, ?, ?> nextTask) {
			executeAfter(nextTask, 0, null);
		}

		public void executeAfter(AsyncTask<?, ?, ?> nextTask, long timeout,
				TimeUnit unit) {
			if (started) {
				throw new RuntimeException(
						"CyclicBarrierExecutor only can start once.");
			}
			started = true;
			// The latch counts one per added task; with no tasks it is already open, and the
			// follow-up runs at once.
			CountDownLatch latch = new CountDownLatch(tasks.size());
			// The waiting task starts before the tasks it waits for; a zero timeout with a null
			// unit waits without limit.
			new BarrierTask(this, unit, latch, timeout, nextTask).execute();
			startAll(latch);
		}

		public void executeRunnable(Runnable nextRunnable) {
			executeRunnableAfter(nextRunnable, 0, null);
		}

		public void executeRunnableAfter(Runnable nextRunnable, long timeout,
				TimeUnit unit) {
			if (started) {
				throw new RuntimeException(
						"CyclicBarrierExecutor only can start once.");
			}
			started = true;
			CountDownLatch latch = new CountDownLatch(tasks.size());
			new RunnableBarrierTask(this, unit, latch, timeout, nextRunnable)
					.execute();
			startAll(latch);
		}

		private void startAll(CountDownLatch latch) {
			for (AsyncTask<?, ?, ?> task : tasks) {
				task.setFinishedListener(new BarrierListener(this, latch));
				task.execute();
			}
		}
	}
}
