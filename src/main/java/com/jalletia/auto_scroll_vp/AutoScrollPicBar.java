/*
 * Abstract self-scrolling image carousel with a row of indicator points and a title line. loadData
 * runs LoadPicsTask, which calls the subclass's parseItems off the main thread and passes a
 * non-empty result to setItems. setItems sets pageCount, rebuilds the points and configures the
 * pager before auto-scrolling starts. The pager reports Integer.MAX_VALUE pages, and each page
 * position is reduced modulo pageCount to pick an item, point and title. Clicks stop
 * auto-scrolling and go to the subclass's onItemClick.
 */
package com.jalletia.auto_scroll_vp;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class AutoScrollPicBar extends FrameLayout {

	AutoScrollViewPager pager;
	private LinearLayout pointContainer;
	TextView titleView;
	ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
	
	private int pageCount ;
	/**
	 * Last selected virtual page, not an item index; buildPoints reduces it modulo pageCount.
	 */
	private int currentIndex = 0;
	private ArrayList<PicItem> items = null;
	private List<ImageView> pointViews = null;
	private int intervalMs = 5000;

	public AutoScrollPicBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public AutoScrollPicBar(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		// LoadPicsTask clears this loading state once a non-empty list arrives.
		AppUtils.setLoading(this, true);
		LayoutInflater.from(getContext()).inflate(R.layout.auto_scroll_pic_bar,	this, true);
		pager = (AutoScrollViewPager) this.findViewById(R.id.poster_pager);
		pointContainer = (LinearLayout) this.findViewById(R.id.points);
		titleView = (TextView) this.findViewById(R.id.title);
		pointViews = new LinkedList<ImageView>();
	}

	/**
	 * 解析配置文件，并显示页面
	 * @param manifestUrl
	 */
	public void loadData(final String manifestUrl) {
		new LoadPicsTask(this, manifestUrl).execute();
	}

	abstract public void onItemClick(PicItem item);

	abstract public ArrayList<PicItem> parseItems(String manifestUrl)
			throws Exception;

	/**
	 * Margins are in pixels. The points replace any earlier ones in pointViews and the row, and
	 * onPageSelected relies on its first pageCount entries.
	 */
	private void buildPoints() {
		pointViews.clear();
		pointContainer.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(8, 15, 8, 15);
		for (int i = 0; i < pageCount; i++) {
			ImageView point = new ImageView(getContext());
			if(i == currentIndex % pageCount)
				point.setBackgroundResource(R.drawable.feature_point_cur);
			else  
				point.setBackgroundResource(R.drawable.feature_point);
			point.setLayoutParams(params);
			pointViews.add(point);
			pointContainer.addView(point);
		}
	}

	private void setupPager() {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		pager.setLayoutParams(layoutParams);
		pager.setAdapter(new PicPagerAdapter());
		// Starts far from zero so the user can swipe backwards; the offset is a multiple of
		// pageCount, so the first item shows. Example: 4 items start at page 2000, and 2000 % 4 is
		// 0.
		pager.setCurrentItem(pageCount * 500);
		pager.setInterval(intervalMs);
		pager.setOnPageChangeListener(new PageChangeListener());
		pager.setScrollMode(ViewPager.SCROLL_STATE_DRAGGING);
		pager.setOnTouchListener(new PagerTouchListener(this));
	}

	/**
	 * items must be non-empty, because get(0) below and every modulo by pageCount fail on an empty
	 * list. pageCount is set first because buildPoints and setupPager read it.
	 */
	protected void setItems(ArrayList<PicItem> items) {
		this.items = items;
		this.pageCount = items.size();
		buildPoints();
		setupPager();
		this.pager.startAutoScroll();
		titleView.setText(this.items.get(0).title);
	}

	
	
	public static class PicItem {
		/**
		 * Fields default to empty strings, so the no-arg constructor leaves no null for the
		 * adapter or the title view.
		 */
		public String imageUrl = "";
		public String targetUrl = "";
		public String title = "";
		public String subtitle = "";
		
		public PicItem(){
			
		}
		
		public PicItem(String title , String image , String url){
			this.title = title;
			this.imageUrl = image;
			this.targetUrl = url;
		}
	}

	//-----------------的 ViewPager 相关代码--------------------
	
	class PicPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Effectively endless, so swiping never reaches an end; the real items repeat every
			// pageCount pages.
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView img = new ImageView(getContext());
			img.setAdjustViewBounds(true);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			img.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			// Example: with 4 items, virtual position 2001 loads item 1.
			imageLoader.load(img, items.get(position % pageCount).imageUrl);
			((ViewPager) container).addView(img);
			// The listener keeps the reduced index, so a click maps to the real item.
			img.setOnClickListener(new PicClickListener(position % pageCount));
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((ImageView) object);
		}
	}

	class PicClickListener implements OnClickListener {
		private int position;

		public PicClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			pager.stopAutoScroll();
			onItemClick(items.get(position));
		}
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int index) {
			// Saved so that a later buildPoints highlights the same point.
			currentIndex = index;
			// Clears every point before highlighting one, since the previously selected point is
			// not tracked.
			for (int i = 0; i < pageCount; i++) {
				pointViews.get(i).setBackgroundResource(R.drawable.feature_point);
			}
			// Example: page 2003 with 4 items selects point and title 3.
			int position = index % pageCount;
			pointViews.get(position).setBackgroundResource(R.drawable.feature_point_cur);
			titleView.setText(items.get(position).title);
		}
	}

	
}
