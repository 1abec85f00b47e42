/*
 * Shows a shop's goods as a list. onCreate takes the goods address from remote config and chooses
 * the kind of source by its suffix; createShopPage then builds a ListPage, with a NoticeView above
 * it for a mobile page. The ListPage gives its ListLoader a BabyQuery and the owner's Filter
 * before loading. The loader fetches the text, parses it as HTML or as tab-separated lines, moves
 * the goods that match the filter to the front, and binds each to a recycled ItemView. A tapped
 * item is recorded as an event and opened in the shop app or by URL.
 */
package com.jalletia.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.base.AppContext;
import com.jalletia.umeng.RemoteConfig;
import com.jalletia.userinfo.UserInfo;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Lists a shop's goods parsed from its mobile page, with a notice bar above the list, or from a
 * text file.
 */
public class TaoBaoBabyListActivity extends MyMainSubActvity {
  /**
   * The shop and the kind of its goods source: its mobile page, or else a text file of goods.
   */
  public static class BabyQuery {
    /**
     * Cut from the URL by ListPage and passed on to the notice bar's enter-shop button.
     */
    String shopId;
    /**
     * Picks parsePage when true and parseLines when false, in parseResult.
     */
    boolean isMobile;

    public BabyQuery(Context context, String shopId, boolean isMobile) {
      this.shopId = shopId;
      this.isMobile = isMobile;
    }
  }

  /**
   * Goods whose title holds the pattern come first.
   */
  public static class Filter {
    /**
     * Read once per filter. An empty key turns off the reordering in parseResult.
     */
    String pattern = RemoteConfig.getValue("taobao_sortkey", AppUtils.getString(R.string.game_name));

    /**
     * A later pattern takes effect only at the next parseResult; the current list keeps its order.
     */
    public void setPattern(String pattern) {
      this.pattern = pattern;
    }
  }

  public static class ItemData {
    String title;
    String price;
    /**
     * Defaults to empty so bind shows nothing when an item has no struck-out price.
     */
    String oldPrice = "";
    String salesText;
    String imageUrl;
    String link;
  }

  public static class ItemView extends MyLinearLayout {
    TextView titleView;
    TextView curPriceView;
    TextView oldPriceView;
    TextView salesView;
    ImageView iconView;

    public ItemView(Context context) {
      super(context);
      this.setOrientation(LinearLayout.HORIZONTAL);
      this.setGravity(Gravity.CENTER_VERTICAL);
      setContentLayout(R.layout.taobao_baby_list_item);
      this.setBackgroundColor(AppUtils.getColor(R.color.white));

      titleView = (TextView) this.findViewById(R.id.title);
      curPriceView = (TextView) findViewById(R.id.cur_price);
      oldPriceView = (TextView) findViewById(R.id.old_price);
      // setFlags replaces the paint's flags, so the strike-through is added to the ones it has.
      oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      salesView = (TextView) findViewById(R.id.sales);
      iconView = (ImageView) findViewById(R.id.icon);
    }

    /**
     * Every field is set on each bind, so recycled views keep no text from earlier items.
     */
    public void bind(ItemData itemData, ImageLoader imageLoader) {
      titleView.setText(itemData.title);
      curPriceView.setText(itemData.price);
      oldPriceView.setText(itemData.oldPrice);
      salesView.setText(itemData.salesText);
      imageLoader.load(iconView, itemData.imageUrl);
    }
  }

  public static class ListLoader extends UrlWebViewListLoader {
    /**
     * One loader is shared by every row of this list.
     */
    ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
    /**
     * ListPage replaces this with the owner's createDefaultFilter before loading.
     */
    Filter filter = new Filter();
    /**
     * Must be set before the first load, since parseResult reads isMobile from it.
     */
    BabyQuery query;

    public ListLoader(Context context) {
      super(context);
    }

    public void setQuery(BabyQuery query) {
      this.query = query;
    }

    @Override
    public View getItemView(int index, View convertView, LayoutInflater inflater) {
      // Recycled views are cast to ItemView, since this loader creates only those.
      ItemView itemView;
      if (convertView != null) {
        itemView = (ItemView) convertView;
      } else {
        itemView = new ItemView(getContext());
      }
      // Items are the ItemData objects from the list that parseResult returned.
      ItemData data = (ItemData) getItem(index);
      itemView.bind(data, imageLoader);
      return itemView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View selectedView, int selectedIndex, long selectedId) {
      ItemData data = (ItemData) getItem(selectedIndex);
      // The click is recorded before the item is opened, whichever way it is then opened.
      trackTaobaoClick(getContext(), data.title);
      // Opens the item in the installed app's detail screen when that package is present, and
      // otherwise opens it by URL.
      if (AppUtils.isAppInstalled(getContext(), "com.taobao.taobao")) {
        openTaobaoItem(data.link);
      } else {
        AppUtils.openUrl(data.link);
      }
    }


    @Override
    public Object parseResult(String loadResult, int pageToLoad) {
      // Stays null when parsing gave null or no goods, so both reach the caller as null.
      List<ItemData> list = null;
      // Logs the whole fetched text.
      AppUtils.log(loadResult);
      List<ItemData> items = query.isMobile ? parsePage(loadResult) : parseLines(loadResult);
      if (items != null) {
        // The source has no further pages.
        setNoMore();
        if (items.size() != 0) {
          // For example, with pattern "Cup" and titles [Mug, Cup A, Bowl, Cup B], the result is
          // [Cup A, Cup B, Mug, Bowl]; each group keeps its parsed order.
          boolean doSort = !StringUtil.isEmpty(filter.pattern);
          list = new ArrayList<ItemData>();
          List<ItemData> notInterested = new ArrayList<ItemData>();
          for (ItemData itemData : items) {
            // Items whose title contains the sort key come first
            if (!doSort || itemData.title.contains(filter.pattern)) {
              list.add(itemData);
            } else {
              notInterested.add(itemData);
            }
          }
          // Unmatched goods follow the matched ones; when doSort is false, every item is already
          // in list and notInterested stays empty.
          list.addAll(notInterested);
        }
      }
      return list;
    }

    /**
     * The goods of the shop's mobile page; null when the page is not that.
     */
    static List<ItemData> parsePage(String loadResult) {
      Document doc = Jsoup.parse(loadResult);
      // A page with no meta charset tag is treated as not being the goods page.
      if (doc.select("meta[charset]").first() == null) {
        return null;
      }
      List<ItemData> items = new ArrayList<ItemData>();
      // Only the first goods list on the page is read, in document order.
      Elements lis = doc.select("ul.goods-list-items").first().select("li");
      for (Element li : lis) {
        ItemData itemData = new ItemData();

        Element aEl = li.select("a").first();
        itemData.link = "http:" + aEl.attr("href");
        // The picture address comes from the dataimg attribute, not from src.
        itemData.imageUrl = "http:" + aEl.select("img").first().attr("dataimg");
        itemData.title = aEl.select("h3").first().text();

        Element pEl = aEl.select("p.d-price").first();
        itemData.price = pEl.select("em").first().text();
        Element delEl = pEl.select("del").first();
        // Without a del element, oldPrice keeps its empty default.
        if (delEl != null) {
          itemData.oldPrice = delEl.text();
        }

        // Sales text is kept as shown, not parsed into a number.
        itemData.salesText = aEl.select("span.d-num").first().text();
        items.add(itemData);
      }
      return items;
    }

    /**
     * The text file: one item a line, its fields parted by tabs: title, price, old price, sales,
     * picture, link.
     */
    static List<ItemData> parseLines(String loadResult) {
      List<ItemData> items = new ArrayList<ItemData>();
      // trim drops leading and trailing blank lines, so a final newline adds no item; each
      // remaining line needs all six fields in the order read below.
      for (String line : loadResult.trim().split("\n")) {
        String[] fields = line.split("\t");
        ItemData itemData = new ItemData();
        itemData.title = fields[0];
        itemData.price = fields[1];
        itemData.oldPrice = fields[2];
        itemData.salesText = fields[3];
        itemData.imageUrl = fields[4];
        itemData.link = fields[5];
        items.add(itemData);
      }
      return items;
    }
  }

  public static class BabyListView extends MyLinearLayout {
    ListLoader loader;

    public BabyListView(Context context) {
      super(context);
      // The loader is created here, and ListPage configures it afterwards through getLoader.
      loader = new ListLoader(context);
      AppUtils.bindLoader(this, loader);
    }

    public ListLoader getLoader() {
      return loader;
    }

    public void load(String url) {
      // Starts a load of the whole source; parseResult marks it as having no further pages.
      loader.load(url);
    }
  }

  /**
   * The goods at url, ordered by the owner's default filter.
   */
  public static class ListPage extends MyLinearLayout {
    BabyQuery query;

    public ListPage(Context context, TaoBaoBabyListActivity owner, String url, boolean isMobile) {
      super(context);
      // The id is the text between the first "shop" and the next ".", e.g. the default URL gives
      // "12345".
      query = new BabyQuery(context, StringUtil.between(url, "shop", "."), isMobile);
      BabyListView list = new BabyListView(context);
      // Both the query and the filter are set before load on the next lines, since parseResult
      // reads them.
      list.getLoader().setQuery(query);
      // Each page gets its own Filter, which reads the remote sort key when created.
      list.getLoader().filter = owner.createDefaultFilter();
      // The loader fills the space below the notice bar.
      AppUtils.bindLoader(this, list);
      list.load(url);
    }
  }

  /**
   * A list page under the shop's notice bar, which shows the device id when the screen was started
   * with the show_device_id extra.
   */
  public static class ShopPage extends ListPage {
    public ShopPage(Context context, TaoBaoBabyListActivity owner, String url, boolean isMobile) {
      super(context, owner, url, isMobile);
      // The notice bar gets the same shop id and URL as the list below it.
      NoticeView noticeView = new NoticeView(context, query.shopId, url);
      // The extra's key comes from a string resource; without the extra the device id stays
      // hidden.
      AppUtils.setHidden(noticeView.deviceIdView, !owner.getIntent()
          .getBooleanExtra(AppUtils.getString(R.string.show_device_id), false));
      // Index 0 puts the bar above the list that the super constructor added.
      addView(noticeView, 0);
    }
  }

  public static class NoticeView extends MyLinearLayout {
    TextView noticeView;
    TextView copyQqButton;
    TextView enterShopButton;
    TextView deviceIdView;
    /**
     * Kept so CopyQqClickListener can read the bracketed number from the same text that is shown.
     */
    String noticeText;

    public NoticeView(Context context, String shopId, String shopUrl) {
      super(context);
      this.setOrientation(LinearLayout.HORIZONTAL);
      this.setGravity(Gravity.CENTER_VERTICAL);
      setContentLayout(R.layout.taobao_notice);
      this.setBackgroundResource(R.drawable.taobao_notice_bg);

      noticeView = (TextView) this.findViewById(R.id.notice);
      copyQqButton = (TextView) this.findViewById(R.id.copy_qq);
      enterShopButton = (TextView) this.findViewById(R.id.enter_shop);
      deviceIdView = (TextView) this.findViewById(R.id.device_id);
      // The device key is always set; ShopPage decides whether it is visible.
      deviceIdView.setText(UserInfo.getDeviceKey(context));

      // The remote value replaces the built-in notice text.
      noticeText = RemoteConfig
          .getValue("taobao_notice2",
              "软件官方淘宝店“示例小店”开业了，信誉第一品质保证，请小伙伴们放心购买。\n没有淘宝可以联系QQ客服(000000000)。");
      noticeView.setText(noticeText);
      enterShopButton.setText("进入官方店铺");
      enterShopButton.setOnClickListener(new EnterShopClickListener(this, shopId, shopUrl));
      copyQqButton.setText("客服QQ");
      copyQqButton.setOnClickListener(new CopyQqClickListener(this));
    }
  }

  /**
   * Targets an explicit component in the shop app and carries the item URL as data.
   */
  public static void openTaobaoItem(String url) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(Uri.parse(url));
    intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
    // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, since there is no
    // Activity task to join.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The explicit component makes this throw when the app is missing, which is why callers check
    // the package first.
    AppContext.getContext().startActivity(intent);
  }

  /**
   * The shop id string is parsed as a Uri and passed as the intent data.
   */
  public static void openTaobaoShop(String shopId) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(Uri.parse(shopId));
    intent.setClassName("com.taobao.taobao", "com.taobao.tao.shop.ShopHomePageActivity");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Same explicit-component start as openTaobaoItem, aimed at the shop home screen.
    AppContext.getContext().startActivity(intent);
  }

  /**
   * Sends the item title as the event parameter.
   */
  public static void trackTaobaoClick(Context context, String titleString) {
    HashMap<String, String> params = new HashMap<String, String>();
    // The event carries one parameter, keyed "taobao", holding the title.
    params.put("taobao", titleString);
    RemoteConfig.onEvent(context, "chat_my_app_list", params);
  }


  protected Filter createDefaultFilter() {
    // Subclasses can override this to sort by another key; every call makes a fresh Filter.
    return new Filter();
  }

  /**
   * The shop's mobile page comes with its notice bar; a goods file is listed alone.
   */
  protected ListPage createShopPage(String url, boolean isMobile) {
    // The activity serves both as Context and as owner, so the page can read its intent and
    // default filter.
    return isMobile ? new ShopPage(this, this, url, isMobile) : new ListPage(this, this, url, isMobile);
  }

  @Override
  @SuppressLint("JavascriptInterface")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The built-in address is used only when the remote value is missing or empty.
    String shopListUrl = RemoteConfig
        .getValue("taobao_goods", "http://shop12345.m.shop.example/?shop_id=12345#list");
    // A ".txt" address is a text file of goods, as AdPacketMainActivity reads the same key.
    setContentView(createShopPage(shopListUrl, !shopListUrl.endsWith(".txt")));
  }
}
