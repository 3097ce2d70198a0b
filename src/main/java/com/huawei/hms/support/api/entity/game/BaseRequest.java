package com.huawei.hms.support.api.entity.game;

import com.huawei.hms.core.aidl.IMessageEntity;

/**
 * What the game requests share: the game's cp id and the sdk version.
 */
public class BaseRequest implements IMessageEntity
{
    private String cpID;
    
    private String hmsSdkVersionName;
    
    public void setCpID(String cpID)
    {
        this.cpID = cpID;
    }
    
    public void setHmsSdkVersionName(String hmsSdkVersionName)
    {
        this.hmsSdkVersionName = hmsSdkVersionName;
    }
}
