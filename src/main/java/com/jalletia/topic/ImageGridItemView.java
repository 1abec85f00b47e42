/*
 * Image-text grid whose tiles get an 80dp square image, 14sp text and a transparent background,
 * followed by any changes the adapter makes. Taps are passed to an optional listener along with
 * the tapped item.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.R;

class ImageGridItemView extends ImageTextGridView {
		
		ImageGridItemView(ImageGridAdapter adapter,
				Context context, 
				ImageGridAdapter.ItemClickListener listener) {
			super(context);
			this.adapter = adapter;
			this.listener = listener;
		}
		
		final ImageGridAdapter adapter;
		private final ImageGridAdapter.ItemClickListener listener;
		int size = AppUtils.getDimen(R.dimen.dp80);
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// With no listener, taps are ignored.
			if (listener != null) {
				ImageText.ImageItem item = (ImageText.ImageItem) getItemAtPosition(position);
				listener.onItemClick(view, item);
			}
		}
		
		@Override
		public void setupItem(ImageText imageText) {
			imageText.setImageSize(size, size);
			imageText.setTextSizePx(AppUtils.getDimen(R.dimen.sp14));
			imageText.setItemBackground(R.drawable.transparent);
			// Runs last so the adapter can override the defaults set above.
			adapter.customizeItem(imageText);
		}
	}
