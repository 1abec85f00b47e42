/*
 * Page activity that shows the remotely configured packet tabs when they are enabled. Otherwise it
 * shows the packet list passed in the intent, or the product list when that extra is absent.
 */
package com.jalletia.game_about;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

public class AdPacketActivity extends MyPageActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		View view = AdPacketMainActivity.buildPacketTabs(getPageTitle(),this);
		if(view==null)
		{
			view=AdPacketMainActivity.createPacketView(this,(ArrayList<AdPacketMainActivity.PacketData>)getIntent().getSerializableExtra(AppUtils.getString(R.string.activity_data)));
		}
		setContentView(view);
	}
}
