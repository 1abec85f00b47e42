/*
 * The main tab activity, which creates the memorandum and question tables and turns off video
 * autoplay each time an instance is constructed.
 */
package com.jalletia.zsddq.util;

import com.jalletia.activity.MyMainTabActivity;
import com.jalletia.video.YKVideoPlayerActivity;
import com.jalletia.zsddq.memorandum.MemorandumTypeGridActivity;
import com.jalletia.zsddq.shiti.ShiTiDao;

public class ZsddqMainActivity extends MyMainTabActivity {
    {
        MemorandumTypeGridActivity.createTable();
        ShiTiDao.createTable();
        YKVideoPlayerActivity.setAutoPlay(false);
    }
}
