/*
 * Stores and reads strings in one private SharedPreferences file of the app, through a single
 * shared instance.
 */
package com.huawei.hms.support.api.game.util;

import android.content.Context;

/**
 * Keeps values in the app's private SharedPreferences.
 */
public final class GameStorage
{
    /**
     * Both methods use this file name, so changing it leaves values already stored unreachable.
     */
    private static final String PREFERENCES_NAME = "hms.game.sp";
    
    private static final GameStorage INSTANCE = new GameStorage();
    
    private GameStorage()
    {
    }
    
    public static GameStorage getInstance()
    {
        return INSTANCE;
    }
    
    public void putSecretString(Context context, String key, String value)
    {
        // apply updates memory at once and writes to disk in the background. A read right
        // afterwards sees the new value.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
    
    /**
     * null when the key is absent.
     */
    public String getSecretString(Context context, String key)
    {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
