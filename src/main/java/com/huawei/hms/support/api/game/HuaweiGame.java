package com.huawei.hms.support.api.game;

/**
 * Hands out the one HuaweiGameApi. A game keeps to it: login comes before savePlayerInfo, and
 * registerHardwareCapability before getTemperature and updateGameInfo.
 */
public final class HuaweiGame
{
    private static final HuaweiGameApi HUAWEI_GAME_API = new HuaweiGameApiImpl();
    
    private HuaweiGame()
    {
    }
    
    public static HuaweiGameApi getHuaweiGameApi()
    {
        return HUAWEI_GAME_API;
    }
}
