/*
 * Runs computeValue in the background and ignores any execute parameters.
 */
package com.norroro.async;

public abstract class ValueTask<T> extends AsyncTask<Object, Object, T> {

	@Override
	protected T doInBackground(Object... params) {
		return computeValue();
	}

	protected abstract T computeValue();

}
