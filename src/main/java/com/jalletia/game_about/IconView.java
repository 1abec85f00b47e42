/*
 * Row view with an icon on the left and a stack of text lines built from IconAttr entries. Each
 * line carries an optional title and a value, each with its own colour and text size.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.jalletia.util.AppUtils;

public class IconView extends MyLinearLayout
{
	/**
	 * Styling for one line: colours are strings for Color.parseColor, so a malformed one throws
	 * IllegalArgumentException when the line is built, and sizes are dimension resource ids.
	 */
	public static class IconAttr
	{
		public String title="";
		public String titleColor="#FFFFFFFF";
		public String value="";
		public String valueColor="#FFFFF68F";
		public void setTitle(String title, String color,
				int resId)
		{
			this.title=title;
			this.titleColor = color;
			this.titleSizeRes = resId;
		}
		public void setValue(String value, String color,
				int resId)
		{
			this.value=value;
			this.valueColor = color;
			this.valueSizeRes = resId;
		}
		int titleSizeRes=R.dimen.sp12;
		int valueSizeRes = R.dimen.sp12;
	}
	
	ImageView iconView;
	LinearLayout attrContainer;
	public IconView(Context context)
	{
		super(context);
		initView();
	}

	private void initView()
	{
		setContentLayout(R.layout.icon_view);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		iconView=(ImageView) findViewById(R.id.icon);
		attrContainer=(LinearLayout) findViewById(R.id.attr_container);
	}

	public IconView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}
	
	public void setAttributes(int resId,int background,IconAttr... attrs)
	{
		iconView.setImageResource(resId);
		// Zero or a negative value keeps the icon's current background.
		if(background>0)
		{
			iconView.setBackgroundResource(background);
		}
		// Each call appends lines after any already added, and nothing removes the earlier ones.
		for (IconAttr attr : attrs)
		{
			View line=AppUtils.inflate(R.layout.icon_view_attr_line);
			attrContainer.addView(line);
			TextView nameView = (TextView) line.findViewById(R.id.name);
			// 没有标题时隐藏标题栏
			if(StringUtil.isEmpty(attr.title))
			{
				AppUtils.setHidden(nameView, true);
			}
			else
			{
				AppUtils.setHidden(nameView, false);
				nameView.setText(attr.title);
				nameView.setTextColor(Color.parseColor(attr.titleColor));
				// Sizes are passed in pixels, so the value from getDimen is used without further
				// scaling.
				nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppUtils.getDimen(attr.titleSizeRes));
			}
			TextView valueView = (TextView) line.findViewById(R.id.value);
			// The value line is always shown, even when empty, unlike the title.
			valueView.setText(attr.value);
			valueView.setTextColor(Color.parseColor(attr.valueColor));
			valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppUtils.getDimen(attr.valueSizeRes));
		}
	}
	
	public void setIconSize(int width,int height)
	{
		AppUtils.setSize(iconView, width, height);
	}
}
