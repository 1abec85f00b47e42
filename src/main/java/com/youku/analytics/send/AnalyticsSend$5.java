/*
 * Send runnable: at background priority and holding mLock, it moves pending events from
 * mEventQueue into mSendQueue and trims mSendQueue when it exceeds Config.sendBuffer. It then
 * posts the queue, or marks the send finished when nothing is left.
 */
package com.youku.analytics.send;

import android.os.Process;

import com.youku.analytics.utils.Config;
import com.youku.analytics.utils.Log;

import java.util.ArrayList;

class AnalyticsSend$5 implements Runnable {
    final AnalyticsSend analyticsSend;

    AnalyticsSend$5(final AnalyticsSend analyticsSend) {
        this.analyticsSend = analyticsSend;
    }
    
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // The whole send holds mLock, as the timed save does, so the save never clones
        // mSendQueue while it is changed here.
        synchronized (this.analyticsSend.mLock) {
            try {
                Log.d("开启发送线程，加锁：之后的发送流程都要等到本次发送结束后才能进行。");
                // When canSend is false nothing else happens, and mSendFinished is left unchanged.
                if (this.analyticsSend.canSend()) {
                    Log.d("将事件缓存mEventQueue中的事件取出，添加到发送缓存mSendQueue中:");
                    final ArrayList fetchDataFromSourceQueue = this.analyticsSend.fetchDataFromSourceQueue(this.analyticsSend.mEventQueue);
                    this.analyticsSend.mSendQueue.addAll(fetchDataFromSourceQueue);
                    // Example: with sendBuffer 100, 90 queued plus 20 fetched gives 110, so
                    // removeOldData trims the queue.
                    if (this.analyticsSend.mSendQueue.size() > Config.sendBuffer) {
                        Log.e("发送缓存中数据超限，淘汰旧数据.");
                        this.analyticsSend.removeOldData(this.analyticsSend.mSendQueue);
                    }
                    if (this.analyticsSend.mSendQueue == null || this.analyticsSend.mSendQueue.size()==0) {
                        Log.e("发送缓存为空，发送结束.");
                        Log.e("发送缓存为空，将mSendFinished置为true，用于释放对发送缓存的占用，从而继续下一次发送.");
                        // With nothing to post, setting mSendFinished to true lets the next send
                        // start.
                        this.analyticsSend.mSendFinished = true;
                    }
                    else {
                        // False marks a post as in progress before doPostReport runs.
                        this.analyticsSend.mSendFinished = false;
                        this.analyticsSend.doPostReport(false, false);
                    }
                }
            }
            catch (Exception ex) {
                Log.e("SendThread Exception：" + ex.toString());
            }
        }
    }
}
