/*
 * Timer task that posts a message with what set to 1 to mTimerSendHandler, moving the send check
 * off the Timer thread onto that handler's thread.
 */
package com.youku.analytics.send;

import android.os.Message;

import java.util.TimerTask;

class AnalyticsSend$6 extends TimerTask {
    final AnalyticsSend analyticsSend;

    AnalyticsSend$6(final AnalyticsSend analyticsSend) {
        this.analyticsSend = analyticsSend;
    }
    
    public void run() {
        final Message message = new Message();
        message.what = 1;
        this.analyticsSend.mTimerSendHandler.sendMessage(message);
    }
}
