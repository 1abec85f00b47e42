/*
 * Assembles the About page from top to bottom in one container. It holds the setup group and a
 * version group, whose rows check for updates and open the version history. Below them come an
 * optional recommendation bar, a feedback group and an optional thanks group. Channel checks
 * remove parts: channel "mopo" gets no recommendation bar, and "xm" or "xiaomi" gets no rating
 * row, which leaves the feedback group with only its title.
 */
package com.jalletia.options;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.advertise.GdtAd;
import com.jalletia.options.OptionsHelper.OptionItemView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.RecommendBar;
import com.jalletia.util.StringUtil;

public class OptionsAboutActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupPage();
		setContentView(R.layout.options_container);
		setPageTitle(AppUtils.getString(R.string.about));
		
		LinearLayout containerLayout = (LinearLayout) findViewById(R.id.options_container);
		containerLayout.addView(SetupOptions.createSetupGroup(this), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		OptionsGroup aboutGroup = new OptionsGroup(this);
		aboutGroup.addTitle("版本信息");
		// The version name is the row title; the subtitle prompts a tap to check for a newer
		// version.
		OptionItemView versionItem = new OptionItemView(this, AppUtils.getVersionName(this), "点击获取最新版本");
		aboutGroup.addItem(versionItem);
		versionItem.setOnClickListener(new CheckUpdateListener(this));
		
		OptionItemView versionHistotyItem = new OptionItemView(this, "版本更新记录", null);
		aboutGroup.addItem(versionHistotyItem);
		versionHistotyItem.setOnClickListener(new VersionHistoryListener(this));
		
		containerLayout.addView(aboutGroup, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		if(!AppUtils.isChannel("mopo")) {
			RecommendBar.BarView recommendBar = RecommendBar.create(this);
    		// RecommendBar.create may return null, in which case no bar is added.
    		if(recommendBar != null) {
    			containerLayout.addView(recommendBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    		}
		}
		
		OptionsGroup feekbackGroup = new OptionsGroup(this);
		feekbackGroup.addTitleRes(R.string.feedback);
		// Both channel names must fail to match before the rating row is added.
		if(!AppUtils.isChannel("xm")) {
			if(!AppUtils.isChannel("xiaomi")) {
				OptionItemView grade = new OptionItemView(this, AppUtils.getString(R.string.grade), "您的支持是我们最大的惊喜");
				feekbackGroup.addItem(grade);
				grade.setOnClickListener(new GradeListener(this));
			}
		}
		
		containerLayout.addView(feekbackGroup, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		OptionsGroup thakYouGroup = createThanksGroup(this);
		// Null when ads are not active; see createThanksGroup.
		if(thakYouGroup != null)
			containerLayout.addView(thakYouGroup, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Returns null unless an ad type is set and banner ads are enabled, so every caller must check
	 * for null.
	 */
	public static OptionsGroup createThanksGroup(Context context) {
		OptionsGroup thakYouGroup = null;
		if (GdtAd.getAdType() != null && GdtAd.BannerAd.isBannerEnabled()) {
			thakYouGroup = new OptionsGroup(context);
			thakYouGroup.addTitle("致亲爱的用户：");
			String content = "软件有广告，向大家致以歉意！我们深知加入广告的不好...\n但，团队不断改进需要收入，收入的主要来源就是广告。希望大家多多体谅，多多支持！";
			OptionItemView thankYouItem = new OptionItemView(context, StringUtil.formatText(content), null);
			// Uses addView instead of addItem, so the multi-line message gets the default wrapped
			// height rather than the fixed dp70 row height.
			thakYouGroup.addView(thankYouItem);
		}
		return thakYouGroup;
	}
}
