/*
 * Gives the grid its images three to a row. Each is drawn as a center-cropped ImageView of fixed
 * height, loaded from the item's thumbnail Uri.
 */
package com.jalletia.community;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyGridView;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.ImageItem;

import java.util.ArrayList;

/**
 * The pictures of a post, three to a row, as tall as all its rows so it fits in a list row. A tap
 * goes to the listener given to setOnItemClickListener.
 */
public class MyCommunityImageSudoku extends MyGridView {
	public MyCommunityImageSudoku(Context context) {
		super(context);
	}

	public MyCommunityImageSudoku(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImages(ArrayList<ImageItem> images) {
		setItems(images, 3);
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(getContext());
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp70)));
		}
		view.setImageURI(Uri.parse(((ImageItem) getItemAtPosition(position)).thumbnail));
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST spec with a huge size lets the grid measure every row instead of scrolling.
		// The size is shifted right by two because a MeasureSpec keeps its mode in the top two
		// bits. Example: seven pictures make three rows, so the grid is about three dp70 cells
		// tall.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
