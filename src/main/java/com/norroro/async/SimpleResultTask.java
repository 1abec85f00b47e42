/*
 * A SafeAsyncTask without parameters: subclasses implement computeResult, and its exceptions reach
 * afterWork.
 */
package com.norroro.async;

public abstract class SimpleResultTask<T> extends
		SafeAsyncTask<Object, Object, T> {

	@Override
	final protected T runInBackground(Object... params) throws Exception {
		return computeResult();
	}

	protected abstract T computeResult() throws Exception;

}
