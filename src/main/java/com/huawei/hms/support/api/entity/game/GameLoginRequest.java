package com.huawei.hms.support.api.entity.game;

/**
 * flag 0 asks for a login, flag 1 for the silent authorization that follows a 7007 reply.
 */
public class GameLoginRequest extends BaseRequest
{
    private int flag;
    
    private String playerId;
    
    private int isForceLogin;
    
    public void setFlag(int flag)
    {
        this.flag = flag;
    }
    
    public void setPlayerId(String playerId)
    {
        this.playerId = playerId;
    }
    
    public void setIsForceLogin(int isForceLogin)
    {
        this.isForceLogin = isForceLogin;
    }
}
