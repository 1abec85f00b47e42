/*
 * Lays out a single-line EditText that takes the leftover width beside a fixed-width button, and
 * hands focus and clicks to EditTextFocusListener and EditTextClickListener, both given this view.
 * SearchBar stacks one such field under an optional header, and its setup wires in the title, the
 * submit listener and the content.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A text field with a search button; the button submits the field's text.
 */
public class MyEditText extends MyLinearLayout {
	public interface SubmitListener {
		void onSubmit();
	}

	final EditText editText;
	/**
	 * Package-visible so SearchBar.setup can set it; null until then.
	 */
	SubmitListener submitListener;

	public MyEditText(Context context) {
		this(context, null);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Set here because the attrs constructor of MyLinearLayout does not choose an orientation.
		setOrientation(HORIZONTAL);
		editText = new EditText(context);
		editText.setSingleLine();
		editText.setOnFocusChangeListener(new EditTextFocusListener(this));
		// Width 0 with weight 1 gives the field all the width the button leaves.
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		TextView button = new TextView(context);
		button.setText("搜索");
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new EditTextClickListener(this));
		addView(button, AppUtils.getDimen(R.dimen.dp45), LayoutParams.MATCH_PARENT);
	}

	public String getInputText() {
		return editText.getText().toString();
	}

	public void setInputText(String text) {
		editText.setText(text);
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	public void setTextWatcher(TextWatcher watcher) {
		// Adds to the watchers already registered; each call keeps the earlier ones.
		editText.addTextChangedListener(watcher);
	}

	/**
	 * A search field above the content it searches.
	 */
	public static class SearchBar extends MyLinearLayout {
		final MyEditText editText;
		TextView header;

		public SearchBar(Context context) {
			super(context);
			editText = new MyEditText(context);
			addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		public MyEditText getEditText() {
			return editText;
		}

		public void addHeader() {
			header = new TextView(getContext());
			header.setGravity(Gravity.CENTER);
			// Inserted at index 0 so it sits above the field; call it before setup, which only
			// writes the title into a header that already exists.
			addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp45)));
		}

		public void applyStyle() {
			// Styles the whole MyEditText container, button included, not just the inner EditText.
			editText.setBackgroundResource(R.drawable.s_edit_bg);
		}

		/**
		 * The title is the field's hint and the header's text; content, when given, fills the
		 * rest.
		 */
		public void setup(String title, View content, SubmitListener listener) {
			editText.setHint(title);
			if (header != null)
				header.setText(title);
			editText.submitListener = listener;
			if (content != null)
				AppUtils.bindLoader(this, content);
		}
	}
}
