/*
 * A registration request that carries only a pid, without BaseRequest's cp id or sdk version.
 */
package com.huawei.hms.support.api.entity.game;

import com.huawei.hms.core.aidl.IMessageEntity;

public class RegisterGameReq implements IMessageEntity
{
    private String pid;
    
    public void setPid(String pid)
    {
        this.pid = pid;
    }
}
