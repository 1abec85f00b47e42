/*
 * Grid of name/value attribute cells that pads the last row with a shared blank item so every row
 * is full. The grey grid background shows through the small spacing between the white cells as
 * divider lines.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

public class AttrGridView extends MyGridView
{
	public AttrGridView(Context context)
	{
		super(context);
		initView();
	}

	public AttrGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	private void initView()
	{
		setBackgroundColor(Color.parseColor("#b9b8b8"));
		setSpacing(AppUtils.getDimen(R.dimen.dp0d2));
	}

	// 用于补齐最后一行的空白格
	public TextViewGridView.TextItem placeholder=new TextViewGridView.TextItem();
	@Override
	public void setItems(ArrayList<? extends Object> datas, int numColumn)
	{
		ArrayList<Object> list=new ArrayList<>();
		list.addAll(datas);
		// Pads to a multiple of numColumn: 7 items in 3 columns leave 7 % 3 = 1, so 2 placeholders
		// are added for 9 cells. numColumn must be non-zero or the modulo throws
		// ArithmeticException, and the caller's list is copied, not changed.
		if(datas.size()%numColumn!=0)
		{
			int placeCount=numColumn-(datas.size()%numColumn);
			for (int i = 0; i < placeCount; i++)
			{
				list.add(placeholder);
			}
		}
		super.setItems(list, numColumn);
	}

	public static class AttrItemView extends MyLinearLayout
	{
		TextView nameView;
		TextView valueView;

		public AttrItemView(Context context)
		{
			super(context);
			setContentLayout(R.layout.attr_grid_item_view);
			setBackgroundColor(AppUtils.getColor(R.color.white));
			setOrientation(HORIZONTAL);

			nameView = (TextView) findViewById(R.id.name);
			valueView = (TextView) findViewById(R.id.value);
		}

		public void bind(TextViewGridView.TextItem item)
		{
			nameView.setText(item.title);
			valueView.setText(item.subtitle);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		TextViewGridView.TextItem item=(TextViewGridView.TextItem) getItemAtPosition(position);
		if (item == placeholder)
		{
		}
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater)
	{
		AttrItemView view;
		if (convertView == null)
		{
			view = new AttrItemView(getContext());
		}
		else
		{
			view = (AttrItemView) convertView;
		}
		// Placeholders are bound like real items, so their cells show whatever a default TextItem
		// holds.
		view.bind((TextViewGridView.TextItem) getItemAtPosition(position));
		return view;
	}
}
