/*
 * A pager whose pages are fragments, one per item handed to setItems. Each fragment carries its
 * item as a serializable argument. When its view is needed, it asks the pager it sits in to build
 * that view through createPageView, so subclasses only supply that method. nextPage and
 * previousPage step one page and show a toast at either end. The stored listener is read by the
 * hosting activity on resume.
 */
package com.jalletia.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class MyFragmentViewPager extends ViewPager {
	MyViewPagerActivity.Refreshable listener = null;
	public void setListener(MyViewPagerActivity.Refreshable listener) {
		this.listener = listener;		
	}
	public MyViewPagerActivity.Refreshable getListener() {
		return listener;
	}
	
	ArrayList<MyFragment> fragments;
	private void initFragments() {		
		fragments = new ArrayList<MyFragment>();
	}
	
	/**
	 * Static with a no-arg constructor, so the framework can recreate it from saved state: the data
	 * travels in its arguments, and its page comes from the pager it is placed in. The lint
	 * suppression covers the data constructor.
	 */
	@SuppressLint("ValidFragment")
	public static class MyFragment extends Fragment {
        public MyFragment() {
        }

        public MyFragment(Object data) {
        	Bundle args = new Bundle();
        	// The item must be Serializable or this cast throws; the resource string is the key
        	// that is read back in onCreateView.
        	args.putSerializable(AppUtils.getString(R.string.activity_data), (Serializable) data);
        	setArguments(args);
        }
    	
    	@Override
    	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
    			Bundle savedInstanceState) {
    		// The parent is the pager the adapter placed this fragment in, which must be a
    		// MyFragmentViewPager.
    		return ((MyFragmentViewPager) parent).createPageView(inflater, parent, getArguments().getSerializable(AppUtils.getString(R.string.activity_data)));
    	}
    }
	
	abstract public View createPageView(LayoutInflater inflater, ViewGroup parent, Object data);
	
	public MyFragmentViewPager(Context context) {
		super(context);
		
		// FragmentPagerAdapter names its fragments from the container's id, so a pager built in
		// code needs one; an id set in XML arrives through the attributes instead.
		setId(R.id.viewPager);
		initFragments();
	}

	public MyFragmentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFragments();
	}
	
	private class FragmentItemAdapter extends FragmentPagerAdapter {
		ArrayList<? extends Object> items;
        public FragmentItemAdapter(FragmentManager fm, ArrayList<? extends Object> items) {
    		super(fm);
    		
    		this.items = items;
        }
 
        @Override
        public Fragment getItem(int position) {
        	MyFragment fragment = new MyFragment(items.get(position));
        	// getItem runs only when the fragment manager holds no fragment for that position yet.
        	fragments.add(fragment);
        	return fragment;
        }
 
        @Override
        public int getCount() {
            return items.size();
        }	        

        @Override
		public int getItemPosition(Object object) {
        	return POSITION_NONE;
		}
	}
	
	public void setItems(FragmentManager fm, ArrayList<? extends Object> items, int index) {
		setAdapter(new FragmentItemAdapter(fm, items));
		// An index outside the list is ignored: with three items, index 3 leaves the pager on page
		// 0.
		if (items.size() > index && index >= 0) {
			setCurrentItem(index);
		}
	}

	public void nextPage() {
		int index = getCurrentItem();
		if (index == getAdapter().getCount() - 1) {
			ToastUtil.show(getContext(), R.string.tip_no_behind);	
		} else {
			setCurrentItem(++ index);
		}
	}

	public void previousPage() {
		int index = getCurrentItem();
		if (index == 0) {
			ToastUtil.show(getContext(), R.string.tip_no_front);	
		} else {
			setCurrentItem(-- index);
		}
	}
}
