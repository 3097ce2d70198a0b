/*
 * Stand-in for the platform service app (com.huawei.hwid) that answers the requests. A run queues
 * the replies beforehand, per api name: Bundles whose keys are the response's field names. Each
 * request is logged as "apiName json", kept for the run to read, and takes the next reply of its
 * api name; with none queued it gets no reply, and the caller fails with NO_REPLY.
 */
package com.huawei.hms.core.aidl;

import android.os.Bundle;

import com.huawei.hms.support.log.HMSLog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public final class RemoteService
{
    public static final int NO_REPLY = 9001;
    
    private static final String TAG = "RemoteService";
    
    private static final Map<String, Queue<Bundle>> REPLIES = new HashMap<String, Queue<Bundle>>();
    
    private static final List<String> REQUESTS = new ArrayList<String>();
    
    private RemoteService()
    {
    }
    
    public static synchronized void addReply(String apiName, Bundle reply)
    {
        Queue<Bundle> replies = REPLIES.get(apiName);
        if (replies == null)
        {
            replies = new ArrayDeque<Bundle>();
            REPLIES.put(apiName, replies);
        }
        replies.add(reply);
    }
    
    /**
     * The next queued reply of apiName, or null when none is queued.
     */
    public static synchronized Bundle request(String apiName, String json)
    {
        String request = apiName + " " + json;
        HMSLog.i(TAG, request);
        REQUESTS.add(request);
        Queue<Bundle> replies = REPLIES.get(apiName);
        return replies == null ? null : replies.poll();
    }
    
    public static synchronized List<String> getRequests()
    {
        return new ArrayList<String>(REQUESTS);
    }
    
    public static synchronized void clear()
    {
        REPLIES.clear();
        REQUESTS.clear();
    }
}
