/*
 * Builds one bar view per histogram item, scaled against the same max, and uses the owner's
 * firstItem flag so only the first bar built has no top spacing.
 */
package com.jalletia.util;

import android.view.View;

class HistogramViewFactory implements MyLinearLayout.ViewFactory {

	final MyHorizontalHistogram owner;
	private final int max;

	HistogramViewFactory(MyHorizontalHistogram owner, int max) {
		this.owner = owner;
		this.max = max;
	}

	@Override
	public View createView(Object item) {
		MyHorizontalHistogram.BarView hh = owner.new BarView(owner.getContext());
		hh.setRange(max, -1);
		hh.setData((MyHorizontalHistogram.BarData) item);
		// only bars after the first one get a top spacing
		if(!owner.firstItem){
			hh.setPadding(0, AppUtils.getDimen(R.dimen.normal_spacing), 0, 0);
		}
		// firstItem stays false after the first bar, so the owner must set it back to true before
		// building a new set of bars.
		owner.firstItem=false;
		return hh;
	}
}
