/*
 * Each call takes the HuaweiApiClient it runs on. Seven of the nine calls return a PendingResult
 * for their outcome. hideFloatWindow returns nothing, and updateGameInfo returns a long directly.
 */
package com.huawei.hms.support.api.game;

import android.app.Activity;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;

/**
 * What a game calls: sign-in, the float window, player info, certification and the device's
 * game performance data.
 */
public interface HuaweiGameApi
{
    /**
     * isForceLogin is passed as an int. The player's data arrives through handler, because
     * GameLoginResult carries no player fields.
     */
    PendingResult<GameLoginResult> login(HuaweiApiClient apiClient, Activity activity, int isForceLogin, GameLoginHandler handler);
    
    PendingResult<ShowFloatWindowResult> showFloatWindow(HuaweiApiClient apiClient, Activity activity);
    
    void hideFloatWindow(HuaweiApiClient apiClient, Activity activity);
    
    PendingResult<SavePlayerInfoResult> savePlayerInfo(HuaweiApiClient apiClient, GamePlayerInfo playerInfo);
    
    /**
     * This call must come before getTemperature and updateGameInfo.
     */
    PendingResult<HardwareCapabilityResult> registerHardwareCapability(HuaweiApiClient client);
    
    PendingResult<TemperatureResult> getTemperature(HuaweiApiClient hmsClient);
    
    /**
     * Returns a plain long instead of a PendingResult. The GameInfo must have its required fields
     * set or it is refused.
     */
    long updateGameInfo(HuaweiApiClient hmsClient, GameInfo gameInfo);
    
    PendingResult<PlayerCertificationInfo> getPlayerCertificationInfo(HuaweiApiClient apiClient);
    
    PendingResult<CertificateIntentResult> getPlayerCertificationIntent(HuaweiApiClient apiClient);
}
