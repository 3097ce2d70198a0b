/*
 * The notice reply keeps its own public retCode instead of BaseResp's status code, unlike the
 * other replies.
 */
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

import com.huawei.hms.core.aidl.IMessageEntity;

public class GameNoticeResp implements IMessageEntity
{
    public int retCode;
    
    private Intent noticeIntent;
    
    public Intent getNoticeIntent()
    {
        return noticeIntent;
    }
}
