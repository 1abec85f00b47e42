/*
 * A vertical, centered tile with an ImageView over a TextView. It also holds two plain item
 * classes: ImageTextItem for grids, and ImageItem, whose title and icon bind applies.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tile: an icon above its title.
 */
public class ImageText extends MyLinearLayout {
	public static class ImageTextItem {
		public String text;
		public int iconRes;
		/**
		 * What a tap on the tile opens, as the grid showing it reads it.
		 */
		public Object targetClass;
		public Object tip;

		public ImageTextItem() {
		}

		/**
		 * target is stored in targetClass, and tip stays null.
		 */
		public ImageTextItem(String text, int iconRes, Object target) {
			this.text = text;
			this.iconRes = iconRes;
			this.targetClass = target;
		}
	}

	public static class ImageItem {
		public String title;
		public int iconRes;
		public Object data;
	}

	private final ImageView iconView;
	private final TextView titleView;

	public ImageText(Context context) {
		this(context, null);
	}

	public ImageText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both children are added in the constructor, so the icon always sits above the title.
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		iconView = new ImageView(context);
		addView(iconView);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		addView(titleView);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setIconRes(int iconRes) {
		iconView.setImageResource(iconRes);
	}

	public void setTitleColor(int color) {
		titleView.setTextColor(color);
	}

	public void bind(ImageItem item) {
		setTitle(item.title);
		// Only the title and icon are applied; data isn't shown.
		setIconRes(item.iconRes);
	}
}
