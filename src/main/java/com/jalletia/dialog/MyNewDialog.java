/*
 * Inflates a yes/no layout and routes both buttons to one click handler. That handler picks among
 * three paths by button and by which listener is set: cancel, input or confirm. The factories fill
 * the package-private fields, and inflateContent puts custom views into the same content area that
 * the input field uses.
 */
package com.jalletia.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalletia.util.R;

/**
 * Content above a "取消" and a "确定" button. 确定 closes the dialog and confirms; an input dialog
 * hands the text to its listener instead and stays open while the listener refuses it.
 */
public class MyNewDialog extends ListDialog implements View.OnClickListener {
	public enum DialogType {
		DIALOG_YES_NO
	}

	public interface OnConfirmListener {
		void onConfirm();

		void onCancel();
	}

	public interface OnInputListener {
		/**
		 * @return whether the input is taken, which closes the dialog
		 */
		boolean onInput(String value);

		void onCancel();
	}

	final LinearLayout content;
	OnConfirmListener listener;
	OnInputListener inputListener;
	EditText input;

	public MyNewDialog(DialogType type) {
		View view = getLayoutInflater().inflate(R.layout.dialog_yes_no, null);
		// Later views from inflateContent and the factories' input field are added to this
		// container.
		content = (LinearLayout) view.findViewById(R.id.content);
		view.findViewById(R.id.yes).setOnClickListener(this);
		view.findViewById(R.id.no).setOnClickListener(this);
		setContent(view);
	}

	public View inflateContent(int layoutId) {
		// Passing content as parent with attachToRoot false applies the layout's own params for a
		// LinearLayout, and the next line adds the view itself.
		View view = getLayoutInflater().inflate(layoutId, content, false);
		content.addView(view);
		return view;
	}

	public void setDialogListener(OnConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Cancel closes the dialog first, then tells whichever listeners are set; a dialog with
		// both set notifies both.
		if (v.getId() == R.id.no) {
			dismiss();
			if (listener != null)
				listener.onCancel();
			if (inputListener != null)
				inputListener.onCancel();
		} else if (inputListener != null) {
			// With an input listener, yes never reaches OnConfirmListener: a false return leaves
			// the dialog open so the text can be corrected.
			if (inputListener.onInput(input.getText().toString()))
				dismiss();
		} else {
			// The dialog is closed before onConfirm runs, so the listener finds it already
			// dismissed.
			dismiss();
			if (listener != null)
				listener.onConfirm();
		}
	}
}
