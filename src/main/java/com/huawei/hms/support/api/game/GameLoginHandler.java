package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.entity.game.GameUserData;

/**
 * Receives the outcome of login: a code, 0 for success, and the player's data on success.
 */
public interface GameLoginHandler
{
    void onResult(int retCode, GameUserData userData);
    
    void onChange();
}
