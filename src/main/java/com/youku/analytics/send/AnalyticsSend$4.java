/*
 * Background runnable that posts a report, with isRequestIp chosen by the caller, and then records
 * a one-time initialization event.
 */
package com.youku.analytics.send;

import android.os.Process;

import com.youku.analytics.AnalyticsAgent;
import com.youku.analytics.utils.Config;
import com.youku.analytics.utils.Log;

import java.util.HashMap;

class AnalyticsSend$4 implements Runnable {
    final AnalyticsSend analyticsSend;
    final boolean isRequestIp;

    AnalyticsSend$4(final AnalyticsSend analyticsSend, final boolean b) {
        this.analyticsSend = analyticsSend;
        this.isRequestIp = b;
    }
    
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            this.analyticsSend.doPostReport(false, this.isRequestIp);
            // Config.isSdkinitial is set only after the event is recorded, so later runs skip this
            // block. If doPostReport throws, the catch skips the event and the flag stays false
            // for the next run. mIsShutdown also prevents the event.
            if (!Config.isSdkinitial && !this.analyticsSend.mIsShutdown) {
                Log.d("启动app时获取服务器返回的ip");
                Log.e("添加初始化事件");
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("type", "sdkinitial");
                AnalyticsAgent.unionOnEvent("初始化", "A3", hashMap);
                Config.isSdkinitial = true;
            }
        }
        catch (Exception ex) {
            Log.e("SendThread Exception：" + ex.toString());
        }
    }
}
