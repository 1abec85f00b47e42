/*
 * Handles a tap on one grid cell: it unchecks the owner's previous selection, checks the tapped
 * cell, stores it as the owner's selection and, if a listener was given, passes it the cell's
 * text. Tapping the already selected cell keeps it checked and still notifies the listener.
 */
package com.jalletia.util;

import android.view.View;

class ChoiceItemClickListener implements View.OnClickListener {

	private final ChoiceGridLayout.OnItemSelectedListener listener;
	final ChoiceGridLayout owner;
	ChoiceItemClickListener(ChoiceGridLayout owner,ChoiceGridLayout.OnItemSelectedListener listener) {
		this.owner = owner;this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		ChoiceGridLayout.ChoiceItemView item = (ChoiceGridLayout.ChoiceItemView) v;
		if (owner.selectedItem != null) {
			owner.selectedItem.setChecked(false);
		}
		item.setChecked(true);
		owner.selectedItem = item;

		if (listener != null) {
			listener.onItemSelected(item.getText().toString());
		}
	}

}
