/*
 * Shows or hides the soft keyboard for an EditText. Each call posts a message carrying the view to
 * a SoftInputHandler bound to this helper, so the work runs later on the handler's thread instead
 * of inside the caller.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 通过 Handler 显示或隐藏软键盘。
 */
public class SoftInputHelper {

	protected InputMethodManager inputMethodManager;

	static final int SHOW_INPUT = 1;
	static final int HIDE_INPUT = 2;


	/**
	 * Milliseconds already spent retrying a show. The handler adds 50 for each retry and sets it
	 * back to 0 when it stops retrying.
	 */
	int waitedMillis = 0;

	/**
	 * Set once the handler has requested focus after a show.
	 */
	boolean focusRequested = false;

	/**
	 * SoftInputHandler calls the no-argument Handler constructor, so the helper has to be built on
	 * a thread that has a Looper, usually the main thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new SoftInputHandler(this);

	public SoftInputHelper(Context context) {

		inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	protected void postMessage(int what, View view) {

		Message message = handler.obtainMessage(what);
		message.obj = view;

		handler.sendMessage(message);
	}

	public void showSoftInput(EditText editText) {

		postMessage(SHOW_INPUT, editText);
	}

	public void hideSoftInput(EditText editText) {

		postMessage(HIDE_INPUT, editText);
	}


}
