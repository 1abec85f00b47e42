/*
 * Declares the hook a single-choice group calls to style each of its buttons.
 */
package com.jalletia.util;

public class SingleCheckedGroup {
	/**
	 * Gives a button of the group its checked and unchecked look.
	 */
	public interface CheckedStyler {
		void applyStyle(MyRadioButton rb);
	}
}
