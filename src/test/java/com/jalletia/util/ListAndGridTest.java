package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListAndGridTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private Object clicked;

	@After
	public void tearDown() {
		MyDBManager.close();
	}

	@Test
	public void listHandsTheTappedRowsItemToOnItemClick() {
		MyListView list = new MyListView(context) {
			public View getItemView(int position, View convertView, LayoutInflater inflater) {
				return new TextView(getContext());
			}

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clicked = getItem(position);
			}
		};
		list.setItems(new ArrayList<String>(Arrays.asList("x", "y")));
		list.performItemClick(null, 1, 1);
		assertEquals("y", clicked);
	}

	@Test
	public void gridShowsAQueryThroughItsRowMapper() {
		MyDBManager.open(context, "pic", new ArrayList<AppUtils.FileItem>());
		MyGridView grid = new MyGridView(context) {
			public View getItemView(int position, View convertView, LayoutInflater inflater) {
				return new TextView(getContext());
			}

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clicked = getItemAtPosition(position);
			}
		};
		grid.loadQuery("select title from gzyw where id <= 2 order by id", 3, new MyGridView.RowMapper() {
			public Object mapRow(Cursor cursor) {
				return MyDBManager.getString(cursor, "title");
			}
		});
		assertEquals(2, grid.getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals("《沁园春·长沙》", clicked);
	}

	@Test
	public void sudokuTilesShowTheirItemsAndHandTheTappedOneOn() {
		ArrayList<ImageText.ImageTextItem> items = new ArrayList<ImageText.ImageTextItem>();
		items.add(new ImageText.ImageTextItem("必修一", 0, null));
		items.add(new ImageText.ImageTextItem("必修二", 0, null));
		SudokuView sudoku = new SudokuView(context) {
			public void onItemClick(ImageText.ImageTextItem item) {
				clicked = item;
			}
		};
		sudoku.setItems(items, 3);
		ViewGroup tile = (ViewGroup) sudoku.getAdapter().getView(1, null, sudoku);
		assertEquals("必修二", ((TextView) tile.getChildAt(1)).getText().toString());
		sudoku.performItemClick(tile, 1, 1);
		assertSame(items.get(1), clicked);
	}
}
