/*
 * Builds the option menu dialog. A GridView is inflated from a layout and filled by a
 * SimpleAdapter with one cell per string resource. It is then placed borderless in an AlertDialog,
 * with a MenuKeyListener for keys and a MenuItemClickListener that runs the chosen action.
 */
package com.jalletia.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

import java.util.ArrayList;
import java.util.HashMap;

public class OptionMenu {

	static final String KEY_ITEM_NAME = "itemName";
	
    public OptionMenu() {
    	
    }
	
	/**
	 * Each string id becomes a map with a single KEY_ITEM_NAME entry, which the adapter binds into
	 * the menu_item view of each cell.
	 */
	private static SimpleAdapter createAdapter(Activity activity, int[] menuItemTexts) {
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String,String>>();
		for(int i = 0; i < menuItemTexts.length; i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put(KEY_ITEM_NAME, AppUtils.getString(menuItemTexts[i]));
			data.add(item);
		}
		
		SimpleAdapter adapter = new SimpleAdapter(activity, data, R.layout.my_option_menu_item,
				new String[] {KEY_ITEM_NAME},
				new int[] { R.id.menu_item });
		return adapter;
	}
	
	public static AlertDialog createDialog(Activity activity) {
		// Order matters: MenuItemClickListener acts on positions 0, 1 and 2 in this same order.
		final int[] menuItemTexts = new int[] {
				R.string.snapshot_and_share,
				R.string.grade,
				R.string.about
		};
		
		GridView menuItems = (GridView) AppUtils.inflate(R.layout.my_option_menu);
		menuItems.setAdapter(createAdapter(activity, menuItemTexts));
		menuItems.setSelector(R.drawable.list_item_bg_selecotr);
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		// Zero spacing on all four sides, so the grid fills the dialog.
		dialog.setView(menuItems, 0, 0, 0, 0);
		dialog.setOnKeyListener(new MenuKeyListener(dialog));
		menuItems.setOnItemClickListener(new MenuItemClickListener(dialog, activity));
		return dialog;
	}
}
