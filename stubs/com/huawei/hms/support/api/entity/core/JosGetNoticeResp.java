/*
 * Stand-in for the platform's reply to its notice request.
 */
package com.huawei.hms.support.api.entity.core;

import android.content.Intent;

import com.huawei.hms.core.aidl.IMessageEntity;

public class JosGetNoticeResp implements IMessageEntity
{
    private int statusCode;
    
    private Intent noticeIntent;
    
    public int getStatusCode()
    {
        return statusCode;
    }
    
    public Intent getNoticeIntent()
    {
        return noticeIntent;
    }
}
