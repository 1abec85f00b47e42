package com.jalletia.video_topic;

/**
 * The videos of a Soku album page (the url extra).
 */
public class SKZhuanJiVideoTopicListActivity extends YKVideoTopicListActivity {
}
