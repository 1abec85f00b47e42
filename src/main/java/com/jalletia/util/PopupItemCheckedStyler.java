/*
 * Styles a radio button with the popup item background selector and the s_font_checked_black_red
 * colour state list.
 */
package com.jalletia.util;

class PopupItemCheckedStyler implements SingleCheckedGroup.CheckedStyler {

	@Override
	public void applyStyle(MyRadioButton rb) {
		rb.setBackgroundResource(R.drawable.popup_item_bg_2_selector);

		rb.setTextColor(AppUtils.getColorStateList(R.drawable.s_font_checked_black_red));
	}

}
