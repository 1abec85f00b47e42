/*
 * Shows one equal-width button per menu in a bar above the list. A tap opens that menu's options
 * in a popup, and picking one updates the shared selections list and the button text before
 * passing a copy to the listener. popup holds the open window so the option click can dismiss it.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A bar of drop-down menus above a list. Picking an option reports all menus' selections.
 */
public class MyMenuContainer extends MyLinearLayout {
	final LinearLayout bar;
	/**
	 * At most one entry per menu key, since each pick first removes that key's entries.
	 */
	final ArrayList<AppUtils.FileItem> selections = new ArrayList<AppUtils.FileItem>();
	MyMenu.OnSelectListener listener;
	PopupWindow popup;

	public MyMenuContainer(Context context) {
		super(context);
		bar = new LinearLayout(context);
		addView(bar, LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp45));
	}

	/**
	 * Null items are skipped.
	 */
	public void initMenu(View list, ArrayList<MyMenu.Item> items, MyMenu.OnSelectListener listener) {
		this.listener = listener;
		for (MyMenu.Item item : items) {
			if (item == null)
				continue;
			MyMenu.MenuItemView button = new MyMenu.MenuItemView(getContext());
			button.setText(item.label);
			button.setOnClickListener(new MenuClickListener(this, item));
			bar.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		AppUtils.bindLoader(this, list);
	}

	/**
	 * Opens the menu's options, four to a row; the chosen one is highlighted.
	 */
	static class MenuClickListener implements View.OnClickListener {
		final MyMenuContainer owner;
		final MyMenu.Item item;

		MenuClickListener(MyMenuContainer owner, MyMenu.Item item) {
			this.owner = owner;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			MyLinearLayout grid = new MyLinearLayout(v.getContext());
			grid.setBackgroundResource(R.drawable.sub_menu_bg);
			LinearLayout row = null;
			for (int i = 0; i < item.options.size(); i++) {
				// Every fourth option starts a new row: six options give a row of four and a row
				// of two, and the two each take half the width.
				if (i % 4 == 0) {
					row = new LinearLayout(v.getContext());
					grid.addView(row, LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp45));
				}
				String option = item.options.get(i);
				MyMenu.MenuItemView optionView = new MyMenu.MenuItemView(v.getContext());
				optionView.setText(option == null ? "全部" : option);
				// The button's current text decides the highlight: with no selection the button
				// shows the label, so the entry for the null option lights up.
				optionView.setHighlighted(((TextView) v).getText().toString().equals(option == null ? item.label : option));
				optionView.setOnClickListener(new OptionClickListener(owner, item, (TextView) v, option));
				row.addView(optionView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			}
			// A new popup is built on every tap, replacing the reference to the one before.
			owner.popup = AppUtils.createPopupWindow(grid, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			owner.popup.showAsDropDown(v);
		}
	}

	/**
	 * Replaces the menu's selection (none for the null option) and reports all selections.
	 */
	static class OptionClickListener implements View.OnClickListener {
		final MyMenuContainer owner;
		final MyMenu.Item item;
		final TextView menuView;
		final String option;

		OptionClickListener(MyMenuContainer owner, MyMenu.Item item, TextView menuView, String option) {
			this.owner = owner;
			this.item = item;
			this.menuView = menuView;
			this.option = option;
		}

		@Override
		public void onClick(View v) {
			// Walks backwards so removing an entry never shifts one that is still to be checked.
			for (int i = owner.selections.size() - 1; i >= 0; i--)
				if (owner.selections.get(i).key.equals(item.key))
					owner.selections.remove(i);
			if (option != null) {
				AppUtils.FileItem selection = new AppUtils.FileItem(item.label, option);
				selection.key = item.key;
				owner.selections.add(selection);
			}
			// With selections keyed a=x and b=y, picking the null option of menu a leaves only b=y
			// and shows a's label again.
			menuView.setText(option == null ? item.label : option);
			owner.popup.dismiss();
			// A copy, so later picks don't change the list the listener got.
			owner.listener.onMenuSelected(menuView, new ArrayList<AppUtils.FileItem>(owner.selections));
		}
	}
}
