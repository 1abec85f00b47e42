/*
 * Shows a pager built by the subclass from a PagerData, which start or startWithFlags packs into
 * the intent under a resource-string key. onCreate stacks the pager and, when one is available, an
 * ad banner in one layout. onResume updates the banner and calls the pager's refresh listener. The
 * static helpers turn an item list into strings and add a name filter to a query.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.jalletia.activity.MyFragmentActivity;
import com.jalletia.advertise.GdtAd.BannerAd;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class MyViewPagerActivity extends MyFragmentActivity {
	// called when the activity resumes
	public interface Refreshable {
		public void refresh();
	}

	MyPageViewPager pager;
	BannerAd adBanner;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// Assumes the activity was started with these extras; without them this line fails.
    	PagerData data = (PagerData)getIntent().getExtras().getSerializable(AppUtils.getString(R.string.activity_data));

		pager = createPager(getSupportFragmentManager(), data.items, data.index);
		pager.setListener(new PagerRefreshListener(this));
		
		MyLinearLayout layout = new MyLinearLayout(this);

		layout.addView(pager, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

		// create may return null, in which case no banner is added and onResume skips it.
		adBanner = BannerAd.create(this);
		if (adBanner != null) {
			layout.addView(adBanner, LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		setContentView(layout);
	}

    abstract public MyPageViewPager createPager(FragmentManager fm, ArrayList<? extends Serializable> items, int index);

	@Override
	protected void onResume() {
		if (adBanner != null) adBanner.updateVisibility();
		if (pager.getListener() != null) {
			pager.getListener().refresh();
		}
		super.onResume();
	}

    public static class PagerData implements Serializable {
		private static final long serialVersionUID = 1L;
    	public ArrayList<? extends Serializable> items;
    	public int index;

    	public PagerData(ArrayList<? extends Serializable> items, int index) {
			super();
			this.items = items;
			this.index = index;
		}
    }
    
    public static void start(Context caller, Class<?> cls, PagerData data) {
    	// CLEAR_TOP closes any activities that sit above an existing instance of the target in the
    	// task.
    	startWithFlags(caller, cls, data, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    
    public static void startWithFlags(Context caller, Class<?> cls, PagerData data, int flags) {
    	Bundle b = new Bundle();
    	b.putSerializable(AppUtils.getString(R.string.activity_data), data);
    	AppUtils.startActivityWithFlags(caller, cls, b, flags);
    }

	public static ArrayList<String> toStringList(ArrayList<? extends Serializable> items) {
		if (items != null) {
			ArrayList<String> strList = new ArrayList<String>();
			// Every element must be a String, or the loop throws; a null list gives null.
			for (String item : (ArrayList<String>)items) {
				strList.add(item);
			}
			return strList;
		} else {
			return null;
		}
	}
	
	public static String buildWhereClause(String sql, ArrayList<String> names) {
		if (names != null) {
			// With a list of names this appends where name in (...) around the joined list, so sql
			// must not already have a where clause.
			sql = String.format("%s where name in (%s)", sql, MyDBManager.joinQuoted(names));
		}
		return sql;
	}
}
