package com.huawei.hms.support.api.game.util;

import android.content.Context;

import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;

import java.util.UUID;

/**
 * Passes the login reports to the analytics service. Each login attempt gets a random id, which
 * the reports of that attempt carry.
 */
public final class GameHianalyticUtil
{
    private static final GameHianalyticUtil INSTANCE = new GameHianalyticUtil();
    
    private String randomValue;
    
    private GameHianalyticUtil()
    {
    }
    
    public static GameHianalyticUtil getInstance()
    {
        return INSTANCE;
    }
    
    public synchronized void initRandomValue()
    {
        randomValue = UUID.randomUUID().toString().replace("-", "");
    }
    
    /**
     * The id of the current attempt; nothing here asks for a new one through refresh.
     */
    public synchronized String getRandomValue(boolean refresh)
    {
        return randomValue;
    }
    
    public void onEvent(Context context, String eventId, String value)
    {
        HiAnalyticsUtil.getInstance().onEvent(context, eventId, value);
    }
}
