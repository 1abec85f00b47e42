/*
 * Heartbeat handler: each message records the heartbeat time and queues an A3 event of type
 * sdkheart for later sending. The rest of the code only writes the built event to the debug log,
 * as log text or as JSON depending on Config.sdkver.
 */
package com.youku.analytics.send;

import android.os.Handler;
import android.os.Message;

import com.youku.analytics.data.BaseData;
import com.youku.analytics.utils.Config;
import com.youku.analytics.utils.Log;

import java.util.HashMap;

import org.json.JSONException;

class AnalyticsSend$2 extends Handler {
    final AnalyticsSend analyticsSend;

    AnalyticsSend$2(final AnalyticsSend analyticsSend) {
        this.analyticsSend = analyticsSend;
    }
    
    public void handleMessage(final Message message) {
        try {
            Log.d("定时心跳时间到，产生心跳事件：");
            Log.e("添加心跳事件");
            // Set before the event is built, so mLastHeartTime moves forward even if building or
            // queueing the event throws.
            this.analyticsSend.mLastHeartTime = System.currentTimeMillis();
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("type", "sdkheart");
            hashMap.put("n3", "心跳事件");
            final BaseData baseData = new BaseData("A3", this.analyticsSend.generateRequiredMap("A3", hashMap));
            this.analyticsSend.addEventToEventQueue(baseData);
            Log.d("baseData输出:" + baseData.toString());
            // Versions other than 2.3 and 2.1 skip this debug output; the event is already queued
            // in every case.
            if (Config.sdkver.equals("2.3")) {
                Log.d("按2.3初始化，输出log日志:");
                Log.d("测试baseData.toLog()的输出:");
                Log.d(baseData.toLog(false));
                Log.d("测试baseData.toLogWithKeyValue()的输出:");
                Log.d(baseData.toLogWithKeyValue(false));
            }
            else if (Config.sdkver.equals("2.1")) {
                Log.d("按V2.1初始化，输出json字符串:");
                Log.d("测试A3事件的baseData.toJson()的json字符串输出:");
                // A JSONException from toJson is caught here so it only logs; the outer catch
                // handles every other failure.
                try {
                    Log.d(baseData.toJson().toString());
                }
                catch (JSONException ex) {
                    Log.e("异常信息为:" + ex.toString());
                }
            }
        }
        catch (Exception ex2) {
            Log.e("mTimerHeartHandler异常信息为:" + ex2.toString());
        }
        super.handleMessage(message);
    }
}
