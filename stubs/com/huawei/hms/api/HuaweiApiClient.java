/*
 * Stand-in for the platform's client, which a game makes with its activity, app id and cp id.
 */
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.SubAppInfo;

/**
 * Made directly and never connected, unlike the platform's abstract client, which is built through
 * its Builder and connected before use.
 */
public class HuaweiApiClient implements ApiClient
{
    private final Activity topActivity;
    
    private final String appId;
    
    private final String cpId;
    
    private SubAppInfo subAppInfo;
    
    public HuaweiApiClient(Activity activity, String appId, String cpId)
    {
        this.topActivity = activity;
        this.appId = appId;
        this.cpId = cpId;
    }
    
    public Context getContext()
    {
        return topActivity.getApplicationContext();
    }
    
    public Activity getTopActivity()
    {
        return topActivity;
    }
    
    public String getAppID()
    {
        return appId;
    }
    
    public String getCpID()
    {
        return cpId;
    }
    
    public String getPackageName()
    {
        return topActivity.getPackageName();
    }
    
    public SubAppInfo getSubAppInfo()
    {
        return subAppInfo;
    }
    
    public void setSubAppInfo(SubAppInfo subAppInfo)
    {
        this.subAppInfo = subAppInfo;
    }
}
