/*
 * Shows one essay page. It fetches and parses the URL, uses the page title as the topic title, and
 * keeps the inner HTML of the news-article element after removing paragraphs that contain a fixed
 * marker phrase and deleting a fixed notice string.
 */
package com.jalletia.zsddq.zuowen;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicRecord;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YWZuoWenContentActivity extends TopicContentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebViewTitle(false);
    }

    @Override
    public String buildUrl(String path) {
        // No base URL is prepended; the path is only passed through escapeHref.
        return escapeHref(path);
    }

    @Override
    public TopicRecord.TopicEntry loadTopic(String url, int page) throws Exception {
        HtmlParser htmlParser = new HtmlParser(url);
        Document jsoupDoc = htmlParser.parse();

        TopicRecord.TopicEntry topicEntry = new TopicRecord.TopicEntry();
        topicEntry.title = getPageTitle();

        // first() returns null when the page has no such element, which makes the next line throw;
        // loadTopic lets that exception propagate to its caller.
        Element article = jsoupDoc.select("article[id=news-article]").first();
        article.select("p:contains(作文网)").remove();
        topicEntry.content = article.html().replace("作文网专稿 未经允许不得转载", "");
        return topicEntry;
    }

}
