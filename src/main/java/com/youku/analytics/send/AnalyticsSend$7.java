/*
 * Timer task that posts a message with what set to 1 to mTimerHeartHandler, so the work runs on
 * that handler's thread rather than the Timer thread.
 */
package com.youku.analytics.send;

import android.os.Message;

import java.util.TimerTask;

class AnalyticsSend$7 extends TimerTask {
    final AnalyticsSend analyticsSend;

    AnalyticsSend$7(final AnalyticsSend analyticsSend) {
        this.analyticsSend = analyticsSend;
    }
    
    public void run() {
        final Message message = new Message();
        message.what = 1;
        this.analyticsSend.mTimerHeartHandler.sendMessage(message);
    }
}
