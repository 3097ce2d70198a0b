package com.huawei.hms.support.api.entity.game;

/**
 * The signed-in player that a login hands to the game's GameLoginHandler. isAuth is 1 once the
 * player is authorized, 0 for the first of the two results of a 7007 reply.
 */
public class GameUserData
{
    private int isAuth;
    
    private String playerId;
    
    private String displayName;
    
    private String gameAuthSign;
    
    private int playerLevel;
    
    private String ts;
    
    public int getIsAuth()
    {
        return isAuth;
    }
    
    public void setIsAuth(int isAuth)
    {
        this.isAuth = isAuth;
    }
    
    public String getPlayerId()
    {
        return playerId;
    }
    
    public void setPlayerId(String playerId)
    {
        this.playerId = playerId;
    }
    
    public String getDisplayName()
    {
        return displayName;
    }
    
    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }
    
    public String getGameAuthSign()
    {
        return gameAuthSign;
    }
    
    public void setGameAuthSign(String gameAuthSign)
    {
        this.gameAuthSign = gameAuthSign;
    }
    
    public int getPlayerLevel()
    {
        return playerLevel;
    }
    
    public void setPlayerLevel(int playerLevel)
    {
        this.playerLevel = playerLevel;
    }
    
    public String getTs()
    {
        return ts;
    }
    
    public void setTs(String ts)
    {
        this.ts = ts;
    }
}
