/*
 * Adapts TimedAsyncTask to tasks that take no parameters and return a Serializable result.
 * Context, tag, timeout and unit go unchanged to the superclass, and subclasses implement only
 * computeResult.
 */
package com.norroro.async;

import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public abstract class SerializableTimedTask<T extends Serializable> extends
		TimedAsyncTask<Object, Object, T> {

	public SerializableTimedTask(Context context, String tag, long timeout,
			TimeUnit unit) {
		super(context, tag, timeout, unit);
	}

	@Override
	protected T computeInBackground(Object... params) throws Exception {
		return computeResult();
	}

	protected abstract T computeResult() throws Exception;
}
