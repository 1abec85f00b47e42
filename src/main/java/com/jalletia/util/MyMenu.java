/*
 * Holds the data and views that MyMenuContainer builds its drop-down menus from: Item lists a
 * menu's options, MenuItemView renders its buttons and options, and OnSelectListener receives the
 * result.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The pieces of the drop-down menus: a menu's data, its item views and its listener.
 */
public class MyMenu {
	/**
	 * One menu: its label, the key its selections carry, and its options (a null option clears
	 * the menu's selection).
	 */
	public static class Item {
		final String label;
		final String key;
		/**
		 * Kept in insertion order, which is the order the options are shown in.
		 */
		final ArrayList<String> options = new ArrayList<String>();

		public Item(String label, String key) {
			this.label = label;
			this.key = key;
		}

		public void addOption(String option) {
			options.add(option);
		}
	}

	/**
	 * A menu entry; only a checkable one shows itself highlighted.
	 */
	public static class MenuItemView extends TextView {
		/**
		 * True by default; false keeps the text black even when highlighted.
		 */
		boolean checkable = true;

		public MenuItemView(Context context) {
			super(context);
			setGravity(Gravity.CENTER);
		}

		public void setCheckable(boolean checkable) {
			this.checkable = checkable;
		}

		public void setHighlighted(boolean highlighted) {
			// Red only when the entry is both highlighted and checkable, black in every other
			// case.
			setTextColor(AppUtils.getColor(highlighted && checkable ? R.color.red : R.color.black));
		}
	}

	/**
	 * Centred text with no other behaviour.
	 */
	public static class ItemText extends TextView {
		public ItemText(Context context) {
			super(context);
			setGravity(Gravity.CENTER);
		}
	}

	/**
	 * Gets the menu's button and every current selection: name = menu label, key = menu key,
	 * value = option.
	 */
	public interface OnSelectListener {
		void onMenuSelected(TextView menuView, ArrayList<AppUtils.FileItem> selections);
	}
}
