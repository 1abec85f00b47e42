/*
 * Shows English essays from a remote site inside a search panel: a choice box above the list picks
 * a category, and a search bar runs keyword searches. SearchResultList serves both kinds of URL
 * from one loadData and tells them apart by the keyword parameter. Category lists are parsed one
 * page per call. Search pages are fetched in a loop that skips results outside the chosen category
 * until enough are found.
 */
package com.jalletia.zsddq.zuowen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtil;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YYZuoWenListActivity extends MyPageActivity {
    public static final String TITLE = "英语作文";
    
    /**
     * Search bar wired to a TypeChoiceContainer of categories and a SearchResultList;
     * ChoiceSelectListener and SearchClickListener reach back into its fields.
     */
    class SearchPanel extends MyEditText.SearchBar {
        String title;
        /**
         * Label of the picked ChoiceItem; it stays empty until a category is picked, which lets
         * every search result through.
         */
        String selectedCategory = "";
        SearchResultList searchList;
        
        /**
         * Value carried by each choice: url is loaded when the choice is picked, and label is
         * matched against each search result's category text.
         */
        class ChoiceItem implements Serializable {
            private static final long serialVersionUID = 1L;

            ChoiceItem(String url, String title) {
                this.url = url;
                this.label = title;
            }
            
            String url;
            String label;
        }
        
        public SearchPanel(Context context) {
            super(context);
            searchList = new SearchResultList(getContext());
            
            ArrayList<TypeChoiceView.TypeChoiceData> choiceData = new ArrayList<TypeChoiceView.TypeChoiceData>();
            choiceData.add(new TypeChoiceView.TypeChoiceData("写作技巧", 
                    new ChoiceItem("http://www.eeeen.com/news/jiqiao/", "技巧")));
            // The junior flag decides which grade and exam categories join the shared writing-tips
            // choice.
            if (ApkUtil.isMiddleSchool()) {
                choiceData.add(new TypeChoiceView.TypeChoiceData("初中作文", 
                        new ChoiceItem("http://www.eeeen.com/nianji/chuzhong/", "初中")));
                choiceData.add(new TypeChoiceView.TypeChoiceData("中考作文", 
                        new ChoiceItem("http://www.eeeen.com/kaoshi/zhongkao/", "中考")));
            } else {
                choiceData.add(new TypeChoiceView.TypeChoiceData("高中作文", 
                        new ChoiceItem("http://www.eeeen.com/nianji/gaozhong/", "高中")));
                choiceData.add(new TypeChoiceView.TypeChoiceData("高考作文", 
                        new ChoiceItem("http://www.eeeen.com/kaoshi/gaokao/", "高考")));
            }
            
            TypeChoiceContainer choiceBox = new TypeChoiceContainer(getContext());
            choiceBox.setChoices(choiceData, new ChoiceSelectListener(this));
            choiceBox.setListView(searchList);
            
            setup("作文搜索", choiceBox, new SearchClickListener(this));
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(new SearchPanel(this));
        addTitleButton(R.drawable.shoucangjia, new EnglishSavedClickListener(this));
    }
    
    /**
     * Loader whose fields carry the paging position between loadData calls for whichever kind of
     * URL was loaded last.
     */
    class SearchResultList extends TopicListLoader {
        public static final String BASE_URL = "http://www.eeeen.com";
        public SearchResultList(Context context) {
            super(context);
            setIconHidden(true);
        }
        
        String pageBaseUrl;
        String nextUrl = "";
        /**
         * Set only by searchKeyword; a category load leaves the previous value in place, and
         * category lists do not read it.
         */
        String filterText = "";
        
        public void searchKeyword(String keyword, String filterText) {
            this.filterText = filterText;
            // The keyword is URL-encoded, and its presence in the URL is what later routes
            // loadData to parseSearchPages.
            String baseUrl = BASE_URL + "/plus/search.php?kwtype=0&keyword=" + StringUtil.urlEncode(keyword);
            load(baseUrl);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TopicItemInfo info = (TopicItemInfo) getItem(position);
            YYZuoWenContentActivity.startTopicWithType(getContext(), info.title, TITLE, info.url, YYZuoWenContentActivity.class);
        }

        @Override
        public Object loadData(String url, int page) {
            return parseResults(url, page);
        }
        
        ArrayList<TopicItemInfo> parseResults(String url, int page) {
            // Any URL containing keyword= is treated as a search, and every other URL as a
            // category list.
            if (url.contains("keyword=")) {
                return parseSearchPages(url, page);
            } else {
                return parseListPages(url, page);
            }
        }
        
        ArrayList<TopicItemInfo> parseSearchPages(String url, int page) {
            // Only page 0 takes the passed URL; later pages continue from nextUrl, so they must be
            // requested in order.
            if (page == 0) {
                nextUrl = url;
            }
            
            ArrayList<TopicItemInfo> result = new ArrayList<TopicItemInfo>();
            
            // keep fetching pages until enough matching results are collected
            for (;;) {
                HtmlParser parser = new HtmlParser(nextUrl);
                Document doc = parser.parse();
    
                org.jsoup.select.Elements sectionEls = doc.select("div.listbox > ul > li");
                
                for (Element sectionEl : sectionEls) {
                    String typeText = sectionEl.select("span.info").first().text();
                    // The category is the text between 分类 and 点击 in the info span; results whose
                    // category does not contain filterText are dropped.
                    String category = StringUtil.between(typeText, "分类", "点击");
                    if (!category.contains(filterText)) {
                        continue;
                    }
                    
                    TopicItemInfo info = new TopicItemInfo();
                    result.add(info);
                    Element infoLink = sectionEl.select("a").first();
                    info.title = infoLink.text();
                    info.url = BASE_URL + infoLink.attr("href");
                    info.date = StringUtil.substringAfter(typeText, "日期：");
                    info.brief = sectionEl.select("p.intro").first().text();
                }
                
                Element nextButton = doc.select("a:contains(下一页)").first();
                if (nextButton != null && nextButton.hasAttr("href")) {
                    // This link is appended to BASE_URL with no separator.
                    nextUrl = String.format("%s%s", BASE_URL, nextButton.attr("href"));
                    try {
                        // Waits three seconds after every page that has a next link, including the
                        // page that ends the loop.
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    
                    // Five or more matches end this call, and a page can add several at once:
                    // three matches from one page and four from the next give seven.
                    if (result.size() >= 5) {
                        break;
                    }
                } else {
                    // Without a next link the loop stops with whatever matched, possibly nothing.
                    setNoMore();
                    break;
                }
            }
            
            return result;
        }
        
        ArrayList<TopicItemInfo> parseListPages(String url, int page) {
            if (page == 0) {
                nextUrl = url;
                // Category list pages join their next-page hrefs onto this base, while search
                // pages use BASE_URL instead.
                pageBaseUrl = stripLastSegment(url);
            }
            
            HtmlParser parser = new HtmlParser(nextUrl);
            Document doc = parser.parse();
            ArrayList<TopicItemInfo> result = new ArrayList<TopicItemInfo>();
            
            org.jsoup.select.Elements sectionEls = doc.select("div.list-main > ul > li");
            
            for (Element sectionEl : sectionEls) {
                TopicItemInfo info = new TopicItemInfo();
                result.add(info);
                
                Element infoLink = sectionEl.select("a").first();
                info.title = infoLink.text();
                info.url = BASE_URL + infoLink.attr("href");
                
                // A missing span leaves date unset; the entry is still kept.
                try{
                    info.date = sectionEl.select("span").first().text();
                } catch (Exception e) {
                }
                
                info.brief = sectionEl.select("p").first().text();
            }
            
            Element nextButton = doc.select("a:contains(下一页)").first();
            if (nextButton != null && nextButton.hasAttr("href")) {
                nextUrl = String.format("%s%s", pageBaseUrl, nextButton.attr("href"));
            } else {
                setNoMore();
            }
            
            return result;
        }
    }
}
