/*
 * Turns the extras of the login screen's result intent into one value holding a code, the player's
 * fields and the ts string. build is the only way to fill it, because the fields have no setters.
 */
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

/**
 * The result of the platform's login screen, read from the extras that the screen writes.
 */
public class GameLoginInfo
{
    /**
     * These keys must match the extra names that the login screen writes. A key that doesn't match
     * reads as missing and gets the default below.
     */
    public static final String EXTRA_CODE = "code";
    
    public static final String EXTRA_PLAYER_ID = "playerId";
    
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    
    public static final String EXTRA_PLAYER_LEVEL = "playerLevel";
    
    public static final String EXTRA_PLAYER_SIGN = "playerSign";
    
    public static final String EXTRA_TS = "ts";
    
    private int code;
    
    private String playerId;
    
    private String displayName;
    
    private int playerLevel;
    
    private String playerSign;
    
    private String ts;
    
    /**
     * A missing code reads as -1, a failure.
     */
    public static GameLoginInfo build(Intent intent)
    {
        // A null intent throws NullPointerException at the first read.
        GameLoginInfo info = new GameLoginInfo();
        info.code = intent.getIntExtra(EXTRA_CODE, -1);
        // String extras read as null when absent, so callers must check playerId and the other
        // strings before using them.
        info.playerId = intent.getStringExtra(EXTRA_PLAYER_ID);
        info.displayName = intent.getStringExtra(EXTRA_DISPLAY_NAME);
        // A missing level reads as 0, not -1, so an absent level is not treated as a failure.
        info.playerLevel = intent.getIntExtra(EXTRA_PLAYER_LEVEL, 0);
        info.playerSign = intent.getStringExtra(EXTRA_PLAYER_SIGN);
        info.ts = intent.getStringExtra(EXTRA_TS);
        return info;
    }
    
    public int getCode()
    {
        return code;
    }
    
    public String getPlayerId()
    {
        return playerId;
    }
    
    public String getDisplayName()
    {
        return displayName;
    }
    
    public int getPlayerLevel()
    {
        return playerLevel;
    }
    
    public String getPlayerSign()
    {
        return playerSign;
    }
    
    public String getTs()
    {
        return ts;
    }
}
