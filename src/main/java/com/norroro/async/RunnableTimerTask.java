/*
 * Adapts a Runnable to a TimerTask, so it runs on the Timer's own thread.
 */
package com.norroro.async;

import java.util.TimerTask;

/**
 * Status: 此类只在工具包内部使用
 * 
 */
class RunnableTimerTask extends TimerTask {
	private final Runnable runnable;

	RunnableTimerTask(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void run() {
		runnable.run();
	}

}
