/*
 * Styles a radio button with the s_btn_checked_transparent_black background and the same text
 * colour list as PopupItemCheckedStyler.
 */
package com.jalletia.util;

class TransparentCheckedStyler implements SingleCheckedGroup.CheckedStyler {

	@Override
	public void applyStyle(MyRadioButton rb) {

		rb.setBackgroundResource(R.drawable.s_btn_checked_transparent_black);
		rb.setTextColor(AppUtils.getColorStateList(R.drawable.s_font_checked_black_red));
	}
}
