/*
 * Wraps one PlayerInfo inside a BaseRequest, so the cp id and sdk version travel with it.
 */
package com.huawei.hms.support.api.entity.game.internal;

import com.huawei.hms.support.api.entity.game.BaseRequest;

public class AddPlayerInfoReq extends BaseRequest
{
    private PlayerInfo playerInfo;
    
    public void setPlayerInfo(PlayerInfo playerInfo)
    {
        this.playerInfo = playerInfo;
    }
}
