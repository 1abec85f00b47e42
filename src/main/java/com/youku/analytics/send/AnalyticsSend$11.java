/*
 * Runnable that saves the list handed in by its caller through generateAndSaveData, using the
 * current context and the flag true; any exception is only logged, so a failed save does not end
 * the thread running it.
 */
package com.youku.analytics.send;

import com.youku.analytics.utils.Log;
import com.youku.analytics.utils.Tools;

import java.util.ArrayList;

class AnalyticsSend$11 implements Runnable {
    final AnalyticsSend analyticsSend;
    final ArrayList needSaveList;

    AnalyticsSend$11(final AnalyticsSend analyticsSend, final ArrayList list) {
        this.analyticsSend = analyticsSend;
        this.needSaveList = list;
    }
    
    public void run() {
        try {
            Log.d("应用进入后台时：保存发送缓存、事件缓存、可合并事件缓存、时长统计事件缓存中的日志");
            this.analyticsSend.generateAndSaveData(Tools.getContext(), this.needSaveList, true);
        }
        catch (Exception ex) {
            Log.e("saveOnEnterBackGround Exception：" + ex.toString());
        }
    }
}
