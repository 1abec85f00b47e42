/*
 * Shows one owner's notebook types as a grid under an add button. The grid loads type-table rows
 * filtered by owner; tapping a cell opens MemorandumRecordListActivity with that type name and the
 * owner id, and the add and delete listeners change the table and call reload. Static helpers
 * create both memorandum tables and list them.
 */
package com.jalletia.zsddq.memorandum;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.zsddq.R;

import java.util.ArrayList;

public class MemorandumTypeGridActivity extends MyMainSubActvity {
	
	public static final String TABLE_NAME = "memorandum_type";
	/**
	 * Creates the type table and then the record table; IF NOT EXISTS turns later calls into
	 * no-ops.
	 */
	public static void createTable() {
		String sql = String.format(
				"CREATE TABLE IF NOT EXISTS %s (" +
						"id INTEGER PRIMARY KEY AUTOINCREMENT, " +
						"owner TEXT, " +
						"type TEXT)", TABLE_NAME);

		MyDBManager.getDatabase().execSQL(sql);
		RecordDao.createTable();
	}
	/**
	 * Returns one FileItem for each of the two memorandum tables, named after the table, with an
	 * empty second value.
	 */
	public static ArrayList<AppUtils.FileItem> defaultTypes() {
		ArrayList<AppUtils.FileItem> ret = new ArrayList<AppUtils.FileItem>();
		ret.add(new AppUtils.FileItem(TABLE_NAME, ""));
		ret.add(new AppUtils.FileItem(RecordDao.TABLE_NAME, ""));
		return ret;
	}
	
	/**
	 * Read from the intent in onCreate before the first reload, since every query and insert
	 * filters by it.
	 */
	String ownerId;
	TypeGridView typeGrid;

	
	class TypeItemView extends MyLinearLayout {
		
		// outer activity, reached by the item's listeners
		final MemorandumTypeGridActivity activity = MemorandumTypeGridActivity.this;

		TextView titleView;
		ImageView iconView;
		ImageView deleteButton;
		
		public TypeItemView(Context context) {
			super(context);
			setContentLayout(R.layout.memorandum_type_grid_item);
			setBackgroundResource(R.drawable.white_border_gray);
			setGravity(Gravity.CENTER);
			titleView = (TextView) findViewById(R.id.text);
			iconView = (ImageView) findViewById(R.id.icon);
			deleteButton = (ImageView) findViewById(R.id.delete_btn);
			deleteButton.setOnClickListener(new DeleteTypeClickListener(this));
		}

		/**
		 * Only text and icon are bound; the delete listener reads titleView at click time, so it
		 * follows the cell's current binding.
		 */
		public void bind(ImageText.ImageTextItem item) {
			titleView.setText(item.text);
			iconView.setBackgroundResource(item.iconRes);
		}
		
	}

	class TypeGridView extends MyGridView {
		public TypeGridView(Context context) {
			super(context);
			setSpacing(AppUtils.getDimen(R.dimen.dp10));
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
			// The cell's text becomes the list's title prefix and its type filter, and the owner
			// id is passed along under the id key.
			Bundle data = MemorandumRecordListActivity.createBundle(item.text + "列表");
			data.putString(AppUtils.getString(R.string.type), item.text);
			data.putString(AppUtils.getString(R.string.id), ownerId);
			AppUtils.startActivity(getContext(), MemorandumRecordListActivity.class, data);
		}
		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			TypeItemView itemView;
			if (convertView == null)
				itemView = new TypeItemView(getContext());
			else
				itemView = (TypeItemView) convertView;
			itemView.bind((ImageText.ImageTextItem) getItemAtPosition(position));
			return itemView;
		}
		public void reload() {
			String sql = String.format("select * from %s where owner = %s",
					TABLE_NAME, MyDBManager.quote(ownerId));
			// TypeCursorMapper turns each returned row into an ImageTextItem holding the type
			// name.
			loadQuery(sql, 3, new TypeCursorMapper(this));
		}
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ownerId = getIntent().getStringExtra(AppUtils.getString(R.string.id));
		
		typeGrid = new TypeGridView(this);
		// Loaded before the button and layout are built, which needs ownerId set first.
		typeGrid.reload();
		
		BtnAdd add = new BtnAdd(this);
		add.setLabel("新增记事本");
		add.setOnClickListener(new AddTypeClickListener(this));
		
		MyLinearLayout list = new MyLinearLayout(this);
		list.addView(add, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		params.weight = 1;
		list.addView(typeGrid, params);
		setContentView(list);
	}
}
