/*
 * The reply to a login request: the status code plus the player's id, name, sign, level and ts,
 * and an intent.
 */
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

public class GameLoginResp extends BaseResp
{
    private String playerId;
    
    private String displayName;
    
    private String playerSSign;
    
    private int playerLevel;
    
    private String ts;
    
    /**
     * Nothing in this class sets these fields, so each stays null or 0 unless the reply fills it.
     */
    private Intent playerIntent;
    
    public String getPlayerId()
    {
        return playerId;
    }
    
    public String getDisplayName()
    {
        return displayName;
    }
    
    public String getPlayerSSign()
    {
        return playerSSign;
    }
    
    public int getPlayerLevel()
    {
        return playerLevel;
    }
    
    public String getTs()
    {
        return ts;
    }
    
    public Intent getPlayerIntent()
    {
        return playerIntent;
    }
}
