/*
 * Shows one English essay. loadTopic fetches the page, takes the first article block, strips the
 * ad blocks out of it and returns its HTML; the title comes from getPageTitle rather than from the
 * fetched document.
 */
package com.jalletia.zsddq.zuowen;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicRecord;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YYZuoWenContentActivity extends TopicContentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setWebViewTitle(false);
    }
    
    @Override
    public String buildUrl(String url) {
        return escapeHref(url);
    }

    @Override
    public TopicRecord.TopicEntry loadTopic(String url, int pageNo) throws Exception {
        HtmlParser parser = new HtmlParser(url);
        Document doc = parser.parse();
        TopicRecord.TopicEntry result = new TopicRecord.TopicEntry();
        result.title = getPageTitle();
        Element contentEl = doc.select("div.article-article").first();
        // Ad divs are removed before html() is called, so they are not part of the returned
        // content.
        contentEl.select("div.art-ad").remove();
        result.content = contentEl.html();
        return result;
    }
}
