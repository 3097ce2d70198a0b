package com.huawei.hms.support.api.entity.game;

import com.huawei.hms.core.aidl.IMessageEntity;

/**
 * What the game replies share: the status code, 0 for success.
 */
public class BaseResp implements IMessageEntity
{
    private int statusCode;
    
    public int getStatusCode()
    {
        return statusCode;
    }
}
