/*
 * Wraps each AsyncTask callback in a try/catch and forwards it to an overridable hook, so an
 * exception in a hook is printed rather than thrown. The callbacks are final so subclasses cannot
 * bypass these wrappers.
 */
package com.norroro.async;

public abstract class SafeAsyncTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {
	private Exception lastError;
	private boolean logErrors = true;

	@Override
	protected final void onPreExecute() {
		// A failing beforeWork is only printed, and onPreExecute still returns normally.
		try {
			beforeWork();
		} catch (Exception e) {
			if (logErrors) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final Result doInBackground(Params... params) {
		Result result = null;
		try {
			result = runInBackground(params);
		} catch (Exception e) {
			if (logErrors) {
				e.printStackTrace();
			}
			// The error is kept for afterWork, which then receives a null result.
			lastError = e;
		}
		return result;
	}

	@Override
	protected final void onProgressUpdate(Progress... progress) {
		try {
			progressWork(progress);
		} catch (Exception e) {
			if (logErrors) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final void onPostExecute(Result result) {
		try {
			afterWork(result, lastError);
		} catch (Exception e) {
			if (logErrors) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final void onCancelled(Result result) {
		// Cancellation goes to the no-argument onCancelled, so subclasses override that one, and
		// the partial result is dropped.
		onCancelled();
	}

	/**
	 * callback before time consuming work
	 * 
	 * @throws Exception
	 */
	protected void beforeWork() throws Exception {
	}

	/**
	 * callback on time consuming work,this will be called on background thead
	 * 
	 * @return result for time consuming work
	 */
	protected abstract Result runInBackground(Params... params)
			throws Exception;

	/**
	 * callback after time consuming work
	 * 
	 * @param result
	 *            result got from
	 *            {@link #runInBackground(Object...) runInBackground}
	 * @param error
	 *            The error thrown during {@code doInBackground(Object...)}
	 *            execution, or {@code null} if execution succeeded.
	 * @throws Exception
	 */
	protected void afterWork(Result result, Exception error) throws Exception {
	}

	/**
	 * callback on progress updates published by the task
	 * 
	 * @throws Exception
	 */
	protected void progressWork(Progress... progress) throws Exception {
	}
}
