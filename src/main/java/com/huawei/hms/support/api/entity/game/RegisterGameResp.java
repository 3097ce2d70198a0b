package com.huawei.hms.support.api.entity.game;

/**
 * limitTimes is how many updateGameInfo calls a second the device takes; packageName is the
 * package under which the device keeps the game's data.
 */
public class RegisterGameResp extends BaseResp
{
    private int limitTimes;
    
    private String packageName;
    
    public int getLimitTimes()
    {
        return limitTimes;
    }
    
    public String getPackageName()
    {
        return packageName;
    }
}
