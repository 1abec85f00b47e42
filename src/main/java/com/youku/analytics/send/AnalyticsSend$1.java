/*
 * Timer-driven send trigger: each message makes the owning AnalyticsSend run startToSend, which
 * decides whether a send happens now.
 */
package com.youku.analytics.send;

import android.os.Handler;
import android.os.Message;

import com.youku.analytics.utils.Config;
import com.youku.analytics.utils.Log;

class AnalyticsSend$1 extends Handler {
    final AnalyticsSend analyticsSend;

    AnalyticsSend$1(final AnalyticsSend analyticsSend) {
        this.analyticsSend = analyticsSend;
    }
    
    public void handleMessage(final Message message) {
        // Exceptions are logged and swallowed, so one failed attempt does not stop later timer
        // messages from being handled.
        try {
            Log.d(Config.appname + "定时发送时间到，检验是否满足发送条件：");
            this.analyticsSend.startToSend();
        }
        catch (Exception ex) {
            Log.e("mTimerSendHandler异常信息为:" + ex.toString());
        }
        super.handleMessage(message);
    }
}
