/*
 * Decides from remote config, ad settings and the build channel whether the packet feature is
 * shown, and builds its views. When shown, buildPacketTabs makes one web tab per configured URL.
 * Otherwise createPacketView shows either a list of PacketData items passed through the intent
 * bundle or, for a null list, a product list. The static helpers also add or remove the feature's
 * tab in a tab bar, pick its display name and load its banner picture.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.activity.TabBarLayout;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.base.AppContext;
import com.jalletia.shop.TaoBaoBabyListActivity;
import com.jalletia.umeng.RemoteConfig;
import com.jalletia.util.AdConfig;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.jalletia.util.SkinStateFactory;
import com.jalletia.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class AdPacketMainActivity extends MyMainSubActvity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A non-null view means the remote tabs are enabled, and tabbed mode is switched on only
		// in that case.
		View view = buildPacketTabs(getPageTitle(),this);
		if (view == null)
		{
			ArrayList<PacketData> data = (ArrayList<PacketData>) getIntent()
					.getSerializableExtra(AppUtils.getString(R.string.activity_data));
			setContentView(createPacketView(this, data));
		}
		else
		{
			setContentView(view);
			setTabbed(true);
		}
	}

	public static View buildPacketTabs(String appName, Context context)
	{
		if (!isAdPacketHidden())
		{
			String urlStr = RemoteConfig.getValue("ad_packet_list", "");
			// URLs and tab names are parallel ';'-separated lists matched by index, and a missing
			// or empty name falls back to appName, so URLs 'u1;u2' with names 'News' give the tabs
			// 'News' and appName.
			String[] urls = urlStr.split(";");
			String nameStr = RemoteConfig.getValue("ad_packet_name_list", "");
			String[] names = nameStr.split(";");
			MyTabHost.TabList tabList = new MyTabHost.TabList();
			for (int i = 0; i < urls.length; i++)
			{
				String url = urls[i];
				MyWebView webView = new MyWebView(context);
				// Links ending in .apk are downloaded instead of opened, and the page loads only
				// when its tab is selected with the force flag.
				webView.setUrlInterceptor(new DownloadLinkHandler(context));
				String tabTitle = names.length > i && !StringUtil.isEmpty(names[i]) ? names[i] : appName;
				tabList.addTab(false, tabTitle, webView, new TabUrlLoader(url));
			}
			MyTabHost tabHost = new MyTabHost(context);
			tabHost.setTabs(tabList, 0);
			return tabHost;
		}
		else
		{
			return null;
		}
	}

	public static boolean isAdPacketHidden()
	{
		// Hidden by default. The feature is shown only when ads are enabled, ad_packet_list is
		// non-empty, and shield_ad_packet is neither '1' nor contains this build's channel; for
		// example, a shield value of 'chA,chB' hides it for channel 'chB'.
		boolean isHidden = true;
		if (AdConfig.isEnabled())
		{
			String packetList = RemoteConfig.getValue("ad_packet_list", "");
			if (!StringUtil.isEmpty(packetList))
			{
				String channelCode = RemoteConfig.getValue("shield_ad_packet", "");
				isHidden = channelCode.equals("1")
						|| channelCode.contains(AppContext.getChannel());
			}
			else
			{
				isHidden = true;
			}
		}
		return isHidden;
	}

	public static View createTaoBaoView(Context context)
	{
		final TaoBaoBabyListActivity.BabyQuery data = new TaoBaoBabyListActivity.BabyQuery(context,
				"YOUR_TAOBAO_ID", false);
		String alternativeUrl = RemoteConfig.getValue(
				"taobao_goods", "http://files.example/taobao.txt");

		final TaoBaoBabyListActivity.BabyListView list = new TaoBaoBabyListActivity.BabyListView(
				context);
		// The query is attached before load, which fetches from the remotely configured goods URL
		// or its built-in default.
		list.getLoader().setQuery(data);
		list.load(alternativeUrl);
		return list;
	}

	public static class PacketData implements Serializable
	{
		private static final long serialVersionUID = 1L;

		String title;
		String info;
		String iconUrl;
		String url;

		public PacketData(String iconUrl, String title, String info, String url)
		{
			super();
			this.title = title;
			this.info = info;
			this.iconUrl = iconUrl;
			this.url = url;
		}
	}

	public static View createPacketView(Context context,
			ArrayList<PacketData> datas)
	{
		View result;
		// A null list, as addNearbyTab passes, selects the product list, while an empty list still
		// gets a PackeListView with no rows.
		if (datas == null)
		{
			result = createTaoBaoView(context);
		}
		else
		{
			PackeListView list = new PackeListView(context);
			result = list;
			list.setItems(datas);
		}
		return result;
	}

	public static String resolvePacketName(String defaultName)
	{
		// The remote ad_packet_name override applies only while the feature is shown; otherwise
		// the caller's default comes back.
		return AdPacketMainActivity
				.isAdPacketHidden() ? defaultName
				: RemoteConfig.getValue("ad_packet_name",
						defaultName);
	}

	public static AutoScrollPicBar.PicItem loadPicItem()
	{
		AutoScrollPicBar.PicItem adPacketPic = null;
		if (!AdPacketMainActivity.isAdPacketHidden())
		{
			String adPacketPicConfig = RemoteConfig
					.getValue("ad_packet_pic", null);
			// If parsing fails or yields no object, the exception is swallowed and null is
			// returned; absent keys just leave the picture's fields null.
			try
			{
				JSONObject jsonObject = JSONObject
						.parseObject(adPacketPicConfig);
				AutoScrollPicBar.PicItem picItem = new AutoScrollPicBar.PicItem();
				picItem.title = jsonObject.getString("name");
				picItem.imageUrl = jsonObject.getString("pic_url");
				picItem.targetUrl = jsonObject.getString("url");
				adPacketPic = picItem;
			}
			catch (Exception e)
			{
			}
		}
		return adPacketPic;
	}

	public static Bundle createPacketBundle(String appName,
			ArrayList<PacketData> datas)
	{
		Bundle bundle = MyPageActivity.createBundle(appName);
		// Stored under the same activity_data key that onCreate reads back into the list.
		bundle.putSerializable(AppUtils.getString(R.string.activity_data), datas);
		return bundle;
	}

	public static boolean addPacketTab(TabBarLayout.TabList tabList, ArrayList<PacketData> datas, int position)
	{
		// Returns true only when the tab list changed. The packet tab is added if the feature is
		// shown, the channel has neither 'mopo' nor '_npkt', and no tab for this activity exists;
		// otherwise an existing one is removed. For example, channel 'abc_npkt' removes a present
		// tab and returns true.
		boolean result = false;
		String channel = AppUtils.getMetaData("UMENG_CHANNEL");
		TabBarLayout.TabEntry packetTab = tabList.findTab(AdPacketMainActivity.class);
		if (!AdPacketMainActivity.isAdPacketHidden()
				&& !channel.contains("mopo") && !channel.contains("_npkt"))
		{
			if (packetTab == null)
			{
				result = true;
				String packetName = AdPacketMainActivity
						.resolvePacketName("礼包");
				tabList.addTab(position, true, packetName, SkinStateFactory
						.getTabBarPacketIcon(AppContext.getContext()),
						AdPacketMainActivity.class, AdPacketMainActivity
								.createPacketBundle(packetName, datas));
			}
		}
		else
		{
			if (packetTab != null)
			{
				result = true;
				tabList.removeTab(packetTab);
			}
		}
		return result;
	}

	public static void addPacketTabIfAllowed(TabBarLayout.TabList tabList, ArrayList<PacketData> packets)
	{
		// Unlike addPacketTab, this neither checks isAdPacketHidden nor looks for an existing tab,
		// so each call that passes the channel test appends one. 'mopo' is tested through
		// AppUtils.channelContains, while '_npkt' is tested against the manifest channel directly.
		String channel = AppUtils.getMetaData("UMENG_CHANNEL");
		String packetName = AdPacketMainActivity.resolvePacketName("礼包");
		if (!AppUtils.channelContains("mopo") && !channel.contains("_npkt"))
		{
			tabList.addTab(true, packetName,
					SkinStateFactory.getTabBarPacketIcon(AppContext.getContext()),
					AdPacketMainActivity.class,
					AdPacketMainActivity.createPacketBundle(packetName, packets));
		}
	}

	public static void addNearbyTab(TabBarLayout.TabList tabList)
	{
		String packetName = AdPacketMainActivity.resolvePacketName("周边");
		// Passes a null list, so when the remote tabs are off this page falls back to the product
		// list.
		tabList.addTab(
				false,
				packetName,
				SkinStateFactory.getTabBarPacketIcon(AppContext.getContext()),
				AdPacketMainActivity.class,
				AdPacketMainActivity.createPacketBundle(packetName,
						(ArrayList<PacketData>) null));
	}

	public static class PackeListView extends MyListView
	{
		ImageLoader imageLoader;

		public PackeListView(Context context)
		{
			super(context);
			imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
		}

		class PacketItemView extends MyLinearLayout
		{
			TextView nameView;
			TextView infoView;
			ImageView iconView;
			PacketData packet;
			ImageLoader imageLoader;

			public PacketItemView(Context context, ImageLoader imageLoader)
			{
				super(context);
				this.imageLoader = imageLoader;

				setContentLayout(R.layout.packet_list_item_view);
				setOrientation(HORIZONTAL);

				nameView = (TextView) findViewById(R.id.name);
				infoView = (TextView) findViewById(R.id.info);
				iconView = (ImageView) findViewById(R.id.icon);
			}

			public void bind(PacketData packet)
			{
				this.packet = packet;

				nameView.setText(packet.title);
				infoView.setText(packet.info);
				// Rows with no icon URL show the launcher icon as their background instead of
				// loading one.
				if (StringUtil.isEmpty(packet.iconUrl))
				{
					iconView.setBackgroundResource(R.drawable.ic_launcher);
				}
				else
				{
					imageLoader.load(iconView, packet.iconUrl);
				}
				setOnClickListener(new CopyClickListener(this));
			}
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater)
		{
			PacketItemView view;
			if (convertView == null)
			{
				view = new PacketItemView(getContext(), imageLoader);
			}
			else
			{
				view = (PacketItemView) convertView;
			}
			view.bind((PacketData) getItem(position));
			return view;
		}

	}

}
