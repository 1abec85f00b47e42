/*
 * Background runnable that stores one event in mMergeEventQueue under the given key. It keeps the
 * map at Config.sendBuffer entries by evicting one existing key when the map is exactly full.
 */
package com.youku.analytics.send;

import android.os.Process;

import com.youku.analytics.data.BaseData;
import com.youku.analytics.utils.Config;
import com.youku.analytics.utils.Log;

import java.util.Iterator;

class AnalyticsSend$9 implements Runnable {
    final AnalyticsSend analyticsSend;
    final String key;
    final BaseData data;

    AnalyticsSend$9(final AnalyticsSend analyticsSend, final String s, final BaseData baseData) {
        this.analyticsSend = analyticsSend;
        this.key = s;
        this.data = baseData;
    }
    
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // Only a size equal to sendBuffer triggers eviction. Example: with sendBuffer 100 and 100
        // entries, one key is removed, and putting a new key brings the size back to 100.
        if (this.analyticsSend.mMergeEventQueue.size() == Config.sendBuffer) {
            Log.d("可合并事件缓存中事件数已满" + Config.sendBuffer + "条，先删除最早发生的事件再添加新事件.");
            // The cache is full: drop the first key before adding the new event
            final Iterator<String> iterator = this.analyticsSend.mMergeEventQueue.keySet().iterator();
            String s = null;
            if (iterator.hasNext()) {
                s = iterator.next();
            }
            if (s != null) {
                this.analyticsSend.mMergeEventQueue.remove(s);
            }
        }
        this.analyticsSend.mMergeEventQueue.put(this.key, this.data);
    }
}
