/*
 * Plain stand-in for the device's game performance service: it logs the game data that it receives
 * and keeps the last data of each package, for a run to read.
 */
package com.huawei.hms.device;

import com.huawei.hms.support.log.HMSLog;

import java.util.HashMap;
import java.util.Map;

public final class GamePerformanceService
{
    private static final String TAG = "GamePerformanceService";
    
    private static final Map<String, String> GAME_APP_INFO = new HashMap<String, String>();
    
    private GamePerformanceService()
    {
    }
    
    public static synchronized void updateGameAppInfo(String packageName, String data)
    {
        HMSLog.i(TAG, packageName + " " + data);
        GAME_APP_INFO.put(packageName, data);
    }
    
    public static synchronized String getGameAppInfo(String packageName)
    {
        return GAME_APP_INFO.get(packageName);
    }
}
