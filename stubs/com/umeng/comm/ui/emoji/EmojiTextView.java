// Stand-in for the Umeng community SDK's EmojiTextView: it shows its text as it is.
package com.umeng.comm.ui.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {
	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
