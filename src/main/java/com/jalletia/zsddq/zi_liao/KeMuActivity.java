/*
 * Shows one subject as a grid of tiles, each tile a part of the subject. showKeMu stores the
 * subject type, adds the search action and shows the grid. A tap passes the tile to openLeiXing,
 * which picks the next screen and its extras from the tile's type. The SQL it sends uses the
 * subject's table from ApkUtil.
 */
package com.jalletia.zsddq.zi_liao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.kaojuan.KaoJuanListActivity;
import com.jalletia.zsddq.shiti.TtxsShiTiCharpterListActivity;
import com.jalletia.zsddq.shiti.ZxjyShiTiCharpterListActivity;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.util.ContentView;
import com.jalletia.zsddq.util.SpecialContentListActivity;
import com.jalletia.zsddq.video.ZsddqVideoSearchActivity;
import com.jalletia.zsddq.zuowen.YWZuoWenListActivity;
import com.jalletia.zsddq.zuowen.YYZuoWenListActivity;

import java.util.ArrayList;

/**
 * A subject's page: a tile for each of its parts, each opening the screen its type names.
 */
public class KeMuActivity extends MyPageActivity {

	public void showKeMu(ArrayList<YiJiLeiXingGridView.YiJiLeiXingItem> items, ApkUtil.KeMuType type) {
		// The type is stored before anything else; the ZUOWEN case reads it back through
		// getKeMuType.
		ApkUtil.setKeMuType(type);
		addActionBarItem(ApkUtil.createSearchItem(this));
		LeiXingGridView view = new LeiXingGridView(this);
		view.setItems(items);
		setContentView(view);
	}

	void openLeiXing(YiJiLeiXingGridView.YiJiLeiXingItem item) {
		// Each case starts from extras titled with the tile; the history case builds its own.
		Bundle extras = createBundle(item.title);
		// The table name is joined straight into the SQL below.
		String table = ApkUtil.getSubjectDbName();
		switch (item.type) {
		case TYPE_ZHISHI:
		case TYPE_GUINA:
		case TYPE_ZHUANTI:
		case TYPE_MOBAN:
			// The part's rows carry the tile's title as their yiji.
			extras.putString(AppUtils.getString(R.string.type), item.title);
			AppUtils.startActivity(this, BookTypeGridViewActivity.class, extras);
			break;
		case TYPE_LISHIJILU:
			// The entry read last: its part opens and goes on down to it.
			ContentView.ContentData history = new ContentView.ContentData();
			// Fills history from the row whose id SanJiContentActivity.loadHistory returns.
			MyDBManager.query("select * from " + table + " where id = ?", ApkUtil.createCursorReader(history),
					String.valueOf(SanJiContentActivity.loadHistory()));
			// The new extras use the saved entry's yiji name for both the title and the type, so
			// the grid opens on its part.
			extras = createBundle(history.yiJiName);
			extras.putString(AppUtils.getString(R.string.type), history.yiJiName);
			extras.putSerializable(AppUtils.getString(R.string.history_data), history);
			AppUtils.startActivity(this, BookTypeGridViewActivity.class, extras);
			break;
		case TYPE_SHOUCANG:
			// Rows with any non-zero shoucang_int count as favourites; true tells the list it
			// shows favourites.
			openList(extras, "select * from " + table + " where shoucang_int != 0", true);
			break;
		case TYPE_LEVEL1:
			// Level 1 and level 2 use the same list screen and differ only in level_int.
			openList(extras, "select * from " + table + " where level_int = 1", false);
			break;
		case TYPE_LEVEL2:
			openList(extras, "select * from " + table + " where level_int = 2", false);
			break;
		case TYPE_TTXS_SHITI:
			extras.putString(AppUtils.getString(R.string.url), ApkUtil.getSubjectUrl());
			AppUtils.startActivity(this, TtxsShiTiCharpterListActivity.class, extras);
			break;
		case TYPE_ZXJY_SHITI:
			extras.putString(AppUtils.getString(R.string.url), ApkUtil.getTikuUrl());
			AppUtils.startActivity(this, ZxjyShiTiCharpterListActivity.class, extras);
			break;
		case TYPE_VIDEO:
			// Searched for as, say, 高中物理; what is typed later is searched within it.
			extras.putString(AppUtils.getString(R.string.url), ApkUtil.getLevelSubjectName());
			extras.putString(AppUtils.getString(R.string.type), ApkUtil.getLevelSubjectName());
			AppUtils.startActivity(this, ZsddqVideoSearchActivity.class, extras);
			break;
		case TYPE_KAOJUAN:
			AppUtils.startActivity(this, KaoJuanListActivity.class, extras);
			break;
		case TYPE_ZUOWEN:
			// Chinese (KEMU_YW) opens the YW essay list; every other subject opens the YY one.
			AppUtils.startActivity(this, ApkUtil.getKeMuType() == ApkUtil.KeMuType.KEMU_YW
					? YWZuoWenListActivity.class : YYZuoWenListActivity.class, extras);
			break;
		}
	}

	void openList(Bundle extras, String sql, boolean favourites) {
		extras.putString(AppUtils.getString(R.string.sql), sql);
		// The flag goes under the same R.string.type key that other screens use for a string.
		extras.putBoolean(AppUtils.getString(R.string.type), favourites);
		AppUtils.startActivity(this, SpecialContentListActivity.class, extras);
	}

	/**
	 * An inner class, so a tap can reach openLeiXing on this activity.
	 */
	class LeiXingGridView extends YiJiLeiXingGridView {
		public LeiXingGridView(Context context) {
			super(context);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Every grid item must be a YiJiLeiXingItem; a type not listed in the switch opens
			// nothing.
			openLeiXing((YiJiLeiXingItem) getItemAtPosition(position));
		}
	}
}
