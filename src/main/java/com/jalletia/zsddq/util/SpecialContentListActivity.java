/*
 * Lists the rows returned by an SQL string passed in the intent and opens the tapped row in
 * SearchContentActivity. onCreate reads the SQL and a favorites-only flag from the extras, and
 * ShouCangListView.reload() then runs the query through ShouCangRowReader into its items list. A
 * tap hands the whole list and the tapped position to SearchContentActivity, which is started for
 * a result, and any result reloads the list. In favorites-only mode each row also shows a checked
 * star instead of an arrow.
 */
package com.jalletia.zsddq.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ArrowListItemFactory;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyListView;
import com.jalletia.util.ShouCangView;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.search.SearchContentActivity;
import com.jalletia.zsddq.zi_liao.SanJiLeiXingListView;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecialContentListActivity extends MyPageActivity {
    /**
     * It is Serializable so that the whole items list can be put into a bundle with
     * putSerializable.
     */
    public static class ItemData implements Serializable {
        private static final long serialVersionUID = 1L;
        public String text;
        public int id;

        public ItemData(String text, int id) {
            this.text = text;
            this.id = id;
        }
    }

    String searchSql;
    ShouCangListView listView;
    boolean favoriteOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        searchSql = bundle.getString(AppUtils.getString(R.string.sql));
        // A missing key counts as false, which gives plain arrow rows without stars.
        favoriteOnly = bundle.getBoolean(AppUtils.getString(R.string.type), false);
        listView = new ShouCangListView(this);
        // The list is filled before it is set as the content view.
        listView.reload();
        setContentView(listView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is reloaded for every request code and result code.
        listView.reload();
    }

    public class ShouCangListView extends MyListView {
        /**
         * ShouCangRowReader fills this list during reload(), and a tap passes positions in this
         * list on.
         */
        ArrayList<ItemData> items = new ArrayList<ItemData>();

        public ShouCangListView(Context context) {
            super(context);
        }

        public void reload() {
            // The list is cleared first, so a reload replaces the previous rows instead of
            // appending to them.
            items.clear();
            MyDBManager.query(searchSql, new ShouCangRowReader(this));
            setItems(items);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = SearchContentActivity.createBundle("");
            bundle.putSerializable(AppUtils.getString(R.string.activity_data), items);
            bundle.putInt(AppUtils.getString(R.string.id), position);
            // Request code 1 routes the return through onActivityResult, which reloads the list.
            AppUtils.startActivityForResult(SpecialContentListActivity.this, SearchContentActivity.class, bundle, 1);
        }

        @Override
        public View getItemView(int position, View convertView, LayoutInflater inflater) {
            ItemData item = (ItemData) getItem(position);
            View v;
            // The star is attached only when a view is created, and recycled views keep it.
            if (convertView == null) {
                ArrowListItemFactory itemView = (ArrowListItemFactory) SanJiLeiXingListView.createItemView(getContext());
                if (favoriteOnly) {
                    ShouCangView shoucang = new ShouCangView(getContext());
                    itemView.hideArrow();
                    itemView.setRightView(shoucang);
                }
                v = itemView;
            } else {
                v = convertView;
            }
            // Every row in this mode is a favorite, so the star is reset to checked on each bind,
            // recycled views included, and its delete listener takes the row's current position.
            if (favoriteOnly) {
                ShouCangView star = (ShouCangView) ((ArrowListItemFactory) v).getRightView();
                star.setChecked(true);
                star.setOnCheckListener(new ShouCangRemoveListener(this, position));
            }
            // The cast requires the tag set by SanJiLeiXingListView.createItemView to be a
            // SanJiLeiXingViewHolder.
            SanJiLeiXingListView.SanJiLeiXingViewHolder holder = (SanJiLeiXingListView.SanJiLeiXingViewHolder) v.getTag();
            holder.titleView.setText(item.text);
            return v;
        }

    }
}
