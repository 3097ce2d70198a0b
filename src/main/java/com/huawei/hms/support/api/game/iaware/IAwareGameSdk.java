package com.huawei.hms.support.api.game.iaware;

import com.huawei.hms.device.GamePerformanceService;
import com.huawei.hms.support.log.HMSLog;

/**
 * Hands the game's data to the device's game performance service.
 */
public class IAwareGameSdk
{
    private static final String TAG = "IAwareGameSdk";
    
    public void updateGameAppInfo(String data, String packageName)
    {
        HMSLog.d(TAG, "updateGameAppInfo for " + packageName);
        GamePerformanceService.updateGameAppInfo(packageName, data);
    }
}
