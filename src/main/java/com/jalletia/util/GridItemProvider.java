/*
 * Sends ItemViewAdapter's request for each position straight to the owning MyGridView's
 * getItemView, so item views are built and reused there.
 */
package com.jalletia.util;

import android.view.LayoutInflater;
import android.view.View;

class GridItemProvider implements ItemViewAdapter.ViewProvider {

	final MyGridView owner;

	GridItemProvider(MyGridView owner) {
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		return owner.getItemView(position, convertView, inflater);
	}

}
