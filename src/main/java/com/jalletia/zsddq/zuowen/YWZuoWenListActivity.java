/*
 * Shows Chinese essay lists scraped from a remote site in two tabs: a year/type tab and a
 * grade/genre/word-count filter tab, each a menu over its own ArticleListView. Factories create
 * the menus. A menu listener maps the chosen labels to fixed codes, concatenates them into a list
 * path and reloads the list. ArticleListView then fetches and parses pages one at a time, keeping
 * the next page's link between loadData calls. The junior flag from ApkUtil picks the subject
 * path, category code and option sets, so menu options and the code-mapping methods must stay in
 * step.
 */
package com.jalletia.zsddq.zuowen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.TabContainer;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YWZuoWenListActivity extends MyPageActivity {
    public static final String TITLE = "语文作文";
    
    /**
     * Paged article list: loadData is called with a page index, and the state kept in nextUrl and
     * pageBaseUrl decides what each call fetches.
     */
    class ArticleListView extends TopicListLoader {
        public static final String BASE_URL = "http://k.zuowen.com";
        /**
         * Set only on page 0, from the starting URL; every later next-page href is joined onto it.
         */
        String pageBaseUrl;
        /**
         * URL the next loadData call fetches; page 0 resets it to the passed URL, and each parsed
         * page moves it to that page's next link.
         */
        String nextUrl = "";
        
        public ArticleListView(Context context) {
            super(context);
            setIconHidden(true);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the tapped article in YWZuoWenContentActivity, passing its title, this
            // activity's TITLE as the type, and the article URL.
            TopicItemInfo info = (TopicItemInfo) getItem(position);
            YWZuoWenContentActivity.startTopicWithType(getContext(), info.title, TITLE, info.url, YWZuoWenContentActivity.class);
        }

        @Override
        public Object loadData(String url, int page) {
            return parseArticles(url, page);
        }
        
        /**
         * The url argument is read only on page 0; later pages ignore it and follow nextUrl, so
         * pages must be requested in order starting from 0.
         */
        ArrayList<TopicItemInfo> parseArticles(String url, int page) {
            if (page == 0) {
                nextUrl = url;
                pageBaseUrl = stripLastSegment(url);
            }
            
            HtmlParser parser = new HtmlParser(nextUrl);
            Document doc = parser.parse();
            ArrayList<TopicItemInfo> result = new ArrayList<TopicItemInfo>();
            
            org.jsoup.select.Elements sectionEls = doc.select("div.zw_item > dl");
            if (page != 0) {
                // on later pages, skip the first two entries
                if (sectionEls.size() > 1) {
                    // Index 1 is removed before index 0 so the second entry is still at its index;
                    // with five entries this leaves the last three, and with one entry only index
                    // 0 goes.
                    sectionEls.remove(1);
                }
                if (sectionEls.size() > 0) {
                    sectionEls.remove(0);
                }
            }
            
            for (Element sectionEl : sectionEls) {
                TopicItemInfo info = new TopicItemInfo();
                result.add(info);
                info.title = sectionEl.select("h3").first().text();
                
                // A dl without a dd leaves date unset; the exception is swallowed so the entry is
                // still kept.
                try{
                    info.date = sectionEl.select("dd").first().text();
                } catch (Exception e) {
                }
                
                // The link in the detail dd supplies the URL and is then removed, so brief holds
                // only the remaining text without the link's words.
                Element detailEl = sectionEl.select("dd.gary").first();
                Element linkEl = detailEl.select("a").first();
                info.url = linkEl.attr("href");
                linkEl.remove();
                info.brief = detailEl.text();
            }
            
            // A missing next link, or one without an href, ends paging, and nextUrl keeps its old
            // value.
            Element nextButton = doc.select("a:contains(下一页)").first();
            if (nextButton != null && nextButton.hasAttr("href")) {
                // The relative href is joined to the page-0 base, which ends with "/", and is only
                // fetched by the following loadData call.
                nextUrl = String.format("%s%s", pageBaseUrl, nextButton.attr("href"));
            } else {
                setNoMore();
            }
            
            return result;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Read once here and passed to both factories, so both tabs use the same junior or senior
        // set.
        boolean isMiddleSchool = ApkUtil.isMiddleSchool();
        String yearLabel = isMiddleSchool ? "中考作文" : "高考作文";
        String filterLabel = isMiddleSchool ? "初中作文" : "高中作文";
        
        TabContainer.TabBuilder builder = new TabContainer.TabBuilder();
        // The year/type tab comes first and the filter tab second; each factory builds its menu
        // and starts a load when its createView is called.
        builder.addTab(true, yearLabel, new YearMenuFactory(this, isMiddleSchool));
        builder.addTab(true, filterLabel, new FilterMenuFactory(this, isMiddleSchool));
        TabContainer tab = new TabContainer(this, true);
        tab.setTabs(builder);
        
        setContentView(tab);
        addTitleButton(R.drawable.shoucangjia, new SavedListClickListener(this));
    }
    
    /**
     * Grade, genre and word-count filter over an ArticleListView; FilterMenuListener writes the
     * three code fields and rebuilds the URL from them.
     */
    class FilterMenu extends MyMenuContainer {
        ArticleListView articleList;
        /**
         * An empty code means no filter on that field, and it adds nothing to the joined path.
         */
        String gradeCode = "";
        String wordCountCode = "";
        String genreCode = "";
        boolean isJunior;
        
        /**
         * Maps a grade label to its code for the junior or senior set; a label from the other set,
         * or any other text, gives an empty code.
         */
        String gradeToCode(String str) {
            if (isJunior) {
                return str.equals("初一") ? "a60" : str.equals("初二") ? "a61" : str.equals("初三") ? "a62" : "";
            } else {
                return str.equals("高一") ? "a95" : str.equals("高二") ? "a96" : str.equals("高三") ? "a97" : "";
            }
        }
        
        /**
         * The same label can map differently by set: 600字 gives c84 for junior but c115 for
         * senior, while 400字 gives empty for senior.
         */
        String wordCountToCode(String str) {
            if (isJunior) {
                return str.equals("400字") ? "c80" :
                       str.equals("450字") ? "c81" :
                       str.equals("500字") ? "c82" :
                       str.equals("550字") ? "c83" :
                       str.equals("600字") ? "c84" :
                       str.equals("650字") ? "c85" :
                       str.equals("700字") ? "c86" :
                       str.equals("750字") ? "c87" :
                       str.equals("800字") ? "c88" :
                       str.equals("900字") ? "c89" :
                       str.equals("1000字") ? "c90" : "";
                           
            } else {
                return str.equals("600字") ? "c115" :
                    str.equals("650字") ? "c116" :
                    str.equals("700字") ? "c117" :
                    str.equals("750字") ? "c118" :
                    str.equals("800字") ? "c119" :
                    str.equals("900字") ? "c120" :
                    str.equals("1000字") ? "c121" :
                    str.equals("1200字") ? "c122" :
                    str.equals("1500字") ? "c123" :
                    str.equals("2000字") ? "c124" :
                    str.equals("3000字") ? "c125" : "";
            }
        }
        
        /**
         * The junior and senior tables share most labels but give them different codes; labels
         * offered to only one set, such as 续写 or 小说, give an empty code in the other.
         */
        String genreToCode(String str) {
            if (isJunior) {
                return str.equals("写人") ? "b63" :
                    str.equals("叙事") ? "b64" :
                    str.equals("写景") ? "b65" :
                    str.equals("状物") ? "b66" :
                    str.equals("议论文") ? "b67" :
                    str.equals("说明文") ? "b68" :
                    str.equals("想象") ? "b78" :
                    str.equals("书信") ? "b69" :
                    str.equals("日记") ? "b70" :
                    str.equals("抒情") ? "b71" :
                    str.equals("读后感") ? "b73" :
                    str.equals("续写") ? "b77" :
                    str.equals("散文") ? "b1385" :
                    str.equals("改写") ? "b1386" :
                    str.equals("读书笔记") ? "b76" :
                    str.equals("话题") ? "b79" : "";
                        
            } else {
                return str.equals("写人") ? "b98" :
                    str.equals("叙事") ? "b99" :
                    str.equals("写景") ? "b100" :
                    str.equals("状物") ? "b101" :
                    str.equals("议论文") ? "b102" :
                    str.equals("说明文") ? "b103" :
                    str.equals("想象") ? "b113" :
                    str.equals("书信") ? "b104" :
                    str.equals("日记") ? "b105" :
                    str.equals("抒情") ? "b106" :
                    str.equals("读后感") ? "b109" :
                    str.equals("演讲稿") ? "b110" :
                    str.equals("散文") ? "b1387" :
                    str.equals("申请书") ? "b111" :
                    str.equals("小说") ? "b112" :
                    str.equals("话题") ? "b114" : "";
            }
        }
        
        /**
         * Builds the word-count, genre and grade items, in that order, from the junior flag, then
         * hands them with the list and a FilterMenuListener to initMenu.
         */
        public FilterMenu(Context context, boolean junior) {
            super(context);
            
            this.isJunior = junior;
            articleList = new ArticleListView(getContext());
            ArrayList<MyMenu.Item> items = new ArrayList<MyMenu.Item>();
            
            items.add(null);
            // The item names 字数, 体裁 and 年级 are the strings FilterMenuListener compares against,
            // and each option label needs a branch in the matching code method or it maps to
            // empty.
            MyMenu.Item wordCountItem = new MyMenu.Item("字数", "字数");
            if (junior) {
                wordCountItem.addOption("400字");
                wordCountItem.addOption("450字");
                wordCountItem.addOption("500字");
                wordCountItem.addOption("550字");
                wordCountItem.addOption("600字");
                wordCountItem.addOption("650字");
                wordCountItem.addOption("700字");
                wordCountItem.addOption("750字");
                wordCountItem.addOption("800字");
                wordCountItem.addOption("900字");
                wordCountItem.addOption("1000字");
            } else {
                wordCountItem.addOption("600字");
                wordCountItem.addOption("650字");
                wordCountItem.addOption("700字");
                wordCountItem.addOption("750字");
                wordCountItem.addOption("800字");
                wordCountItem.addOption("900字");
                wordCountItem.addOption("1000字");
                wordCountItem.addOption("1200字");
                wordCountItem.addOption("1500字");
                wordCountItem.addOption("2000字");
                wordCountItem.addOption("3000字");
            }
            wordCountItem.addOption(null);
            items.add(wordCountItem);
            
            MyMenu.Item genreItem = new MyMenu.Item("体裁", "体裁");
            genreItem.addOption("写人");
            genreItem.addOption("叙事");
            genreItem.addOption("写景");
            genreItem.addOption("状物");
            genreItem.addOption("议论文");
            genreItem.addOption("说明文");
            genreItem.addOption("抒情");
            genreItem.addOption("读后感");
            genreItem.addOption("日记");
            genreItem.addOption("散文");
            genreItem.addOption("想象");
            genreItem.addOption("书信");
            if (junior) {
                genreItem.addOption("续写");
                genreItem.addOption("改写");
                genreItem.addOption("读书笔记");
            } else {
                genreItem.addOption("演讲稿");
                genreItem.addOption("申请书");
                genreItem.addOption("小说");
            }
            genreItem.addOption("话题");
            genreItem.addOption(null);
            items.add(genreItem);
            
            
            MyMenu.Item gradeItem = new MyMenu.Item("年级", "年级");
            if (junior) {
                gradeItem.addOption("初一");
                gradeItem.addOption("初二");
                gradeItem.addOption("初三");
            } else {
                gradeItem.addOption("高一");
                gradeItem.addOption("高二");
                gradeItem.addOption("高三");
            }
            gradeItem.addOption(null);
            items.add(gradeItem);
            
            // Selections from these items reach FilterMenuListener, which writes the codes back
            // into this menu.
            initMenu(articleList, items, new FilterMenuListener(this));
        }
        
        /**
         * First load, with no filter codes: just the subject path ending in a slash.
         */
        public void loadArticles() {
            String baseUrl = String.format("http://k.zuowen.com/list/%s/", getSubjectPath());
            articleList.load(baseUrl);
        }
        
        String getSubjectPath() {
            return isJunior ? "cz" : "gz";
        }
    }
    
    /**
     * Year and result-type filter over an ArticleListView; its URLs are the category code followed
     * by the type and year codes.
     */
    class YearTypeMenu extends MyMenuContainer {
        String yearCode = "";
        String typeCode = "";
        /**
         * Replaced by setCategory, which the year tab factory calls with the junior or senior code
         * before returning the view.
         */
        String categoryCode = "a654";
        ArticleListView articleList;
        
        /**
         * Only the two offered type labels map to codes; anything else gives empty, which drops
         * the type from the URL.
         */
        String typeToCode(String str) {
            return str.equals("满分") ? "b656" : str.equals("零分") ? "b655" : "";
        }
        
        /**
         * The order of the checks does not matter: each year label offered below has its own code,
         * and any other text gives empty.
         */
        String yearToCode(String str) {
            return str.equals("2014年") ? "c656" : 
                   str.equals("2006年") ? "c663" : 
                   str.equals("2007年") ? "c662" :
                   str.equals("2008年") ? "c661" :
                   str.equals("2009年") ? "c660" :
                   str.equals("2010年") ? "c659" :
                   str.equals("2011年") ? "c658" :
                   str.equals("2012年") ? "c657" : 
                   str.equals("2015年") ? "c654" : "";
        }
        
        public YearTypeMenu(Context context) {
            super(context);
            
            articleList = new ArticleListView(getContext());
            ArrayList<MyMenu.Item> items = new ArrayList<MyMenu.Item>();
            
            items.add(null);
            MyMenu.Item typeItem = new MyMenu.Item("类型", "类型");
            typeItem.addOption("满分");
            typeItem.addOption("零分");
            typeItem.addOption(null);
            items.add(typeItem);
            
            MyMenu.Item yearItem = new MyMenu.Item("年份", "年份");
            // These year labels must match those in yearToCode, or the year is silently left out
            // of the URL.
            yearItem.addOption("2015年");
            yearItem.addOption("2014年");
            yearItem.addOption("2012年");
            yearItem.addOption("2011年");
            yearItem.addOption("2010年");
            yearItem.addOption("2009年");
            yearItem.addOption("2008年");
            yearItem.addOption("2007年");
            yearItem.addOption("2006年");
            yearItem.addOption(null);
            items.add(yearItem);
            
            initMenu(articleList, items, new YearTypeMenuListener(this));
        }
        
        /**
         * Stores the code for the filter URLs that YearTypeMenuListener builds later, and loads
         * the unfiltered category list at once.
         */
        public void setCategory(String categoryCode) {
            this.categoryCode = categoryCode;
            String baseUrl = String.format("%s/list/ks/%s", ArticleListView.BASE_URL, categoryCode);
            articleList.load(baseUrl);
        }
    }
}
