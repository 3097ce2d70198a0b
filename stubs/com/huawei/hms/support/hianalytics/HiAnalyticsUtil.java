/*
 * Plain stand-in for the analytics service: each event is logged, under the tag HiAnalyticsUtil.
 */
package com.huawei.hms.support.hianalytics;

import android.content.Context;

import com.huawei.hms.support.log.HMSLog;

import java.util.Map;

public final class HiAnalyticsUtil
{
    private static final String TAG = "HiAnalyticsUtil";
    
    private static final HiAnalyticsUtil INSTANCE = new HiAnalyticsUtil();
    
    private HiAnalyticsUtil()
    {
    }
    
    public static HiAnalyticsUtil getInstance()
    {
        return INSTANCE;
    }
    
    public boolean hasError()
    {
        return false;
    }
    
    public void onEvent(Context context, String eventId, Map<String, String> data)
    {
        HMSLog.i(TAG, eventId + " " + data);
    }
    
    /**
     * This stub only logs the event, while the platform's helper passes it on to the analytics
     * service.
     */
    public void onEvent(Context context, String eventId, String value)
    {
        HMSLog.i(TAG, eventId + " " + value);
    }
}
