/*
 * Maps each type-table row to a grid item whose text is the row's type column; every item gets the
 * same drawable icon.
 */
package com.jalletia.zsddq.memorandum;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;
import com.jalletia.zsddq.R;

class TypeCursorMapper implements MyGridView.RowMapper {

	final MemorandumTypeGridActivity.TypeGridView typeGrid;
	
	TypeCursorMapper(MemorandumTypeGridActivity.TypeGridView typeGrid) {
		this.typeGrid = typeGrid;
	}
	@Override
	public Object mapRow(Cursor cursor) {
		ImageText.ImageTextItem item = new ImageText.ImageTextItem();
		item.text = MyDBManager.getString(cursor, "type");
		item.iconRes = R.drawable.beiwanglu;
		return item;
	}
}
