/*
 * Shows a third-level list screen built from a SanJiData that arrives in the launching intent's
 * extras. When history data is also supplied, it opens the recorded content by its title straight
 * away.
 */
package com.jalletia.zsddq.zi_liao;

import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ContentView;

import java.io.Serializable;
import java.util.ArrayList;

public class SanJiXingBenDiActivity extends MyPageTabSubActiity {
    /**
     * Called when the activity is first created.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle intentExtras = intent.getExtras();

        // The extras must be present and must hold a SanJiData under the activity_data key;
        // otherwise a null is dereferenced here or on the next line, before any view is set.
        SanJiData data = (SanJiData) intentExtras.getSerializable(AppUtils.getString(R.string.activity_data));
        SanJiLeiXingListView view = new SanJiLeiXingListView(this);
        view.setItems(data.items);
        view.setCategories(data.title, data.subtitle);
        setContentView(view);

        // History data is optional. When it is present, its title goes to openContent on the list
        // view that was just set as content.
        ContentView.ContentData history = (ContentView.ContentData) intentExtras.getSerializable(AppUtils.getString(R.string.history_data));
        if (history != null) {
            view.openContent(history.title);
        }
    }

    /**
     * Serializable so it can be passed through intent extras. The fixed serialVersionUID keeps the
     * serialized form compatible between builds.
     */
    public static class SanJiData implements Serializable {
        private static final long serialVersionUID = 1L;
        public ArrayList<SanJiLeiXingListView.SanJiLeiXingItem> items = new ArrayList<SanJiLeiXingListView.SanJiLeiXingItem>();
        public String title;
        public String subtitle;
        public String historyTitle;
    }
}
