/*
 * Timed save handler: while holding mLock it copies mSendQueue and passes the copy to
 * generateAndSaveData, so sends and saves that also lock mLock wait until this save is done.
 */
package com.youku.analytics.send;

import android.os.Handler;
import android.os.Message;

import com.youku.analytics.utils.Log;
import com.youku.analytics.utils.Tools;

import java.util.ArrayList;

class AnalyticsSend$3 extends Handler {
    final AnalyticsSend analyticsSend;

    AnalyticsSend$3(final AnalyticsSend analyticsSend) {
        this.analyticsSend = analyticsSend;
    }
    
    public void handleMessage(final Message message) {
        synchronized (this.analyticsSend.mLock) {
            try {
                Log.d("**********进入定时存储逻辑，加锁：其他的存储操作都要等到本次存储结束后才能进行。**********：");
                // Saving a shallow clone keeps the list being saved fixed even if mSendQueue
                // changes later.
                final ArrayList list = (ArrayList)this.analyticsSend.mSendQueue.clone();
                this.analyticsSend.generateAndSaveData(Tools.getContext(), list, true);
            }
            catch (Exception ex) {
                Log.e("mTimerSaveHandler异常信息为:" + ex.toString());
            }
            super.handleMessage(message);
        }
    }
}
