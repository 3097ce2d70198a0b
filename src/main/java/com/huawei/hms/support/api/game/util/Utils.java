package com.huawei.hms.support.api.game.util;

import android.os.Build;

/**
 * The device details that the login reports carry.
 */
public final class Utils
{
    private Utils()
    {
    }
    
    public static String getDeviceModel()
    {
        return Build.MODEL;
    }
    
    public static String getBuildVersion()
    {
        return Build.VERSION.RELEASE;
    }
}
