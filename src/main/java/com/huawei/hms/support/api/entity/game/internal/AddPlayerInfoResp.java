/*
 * The reply to adding player info reports its outcome in rtnCode, not in a statusCode.
 */
package com.huawei.hms.support.api.entity.game.internal;

import com.huawei.hms.core.aidl.IMessageEntity;

public class AddPlayerInfoResp implements IMessageEntity
{
    private int rtnCode;
    
    public int getRtnCode()
    {
        return rtnCode;
    }
}
