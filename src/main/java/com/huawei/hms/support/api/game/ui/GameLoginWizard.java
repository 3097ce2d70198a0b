package com.huawei.hms.support.api.game.ui;

import android.content.Intent;

import com.huawei.hms.support.api.game.ui.sysobs.SystemManager;

/**
 * Runs the login screen and reports its result as type 0.
 */
public class GameLoginWizard extends GameNoticeWizard
{
    protected void onScreenResult(Intent bridgeIntent, Intent data)
    {
        SystemManager.getSystemNotifier().notifyObservers(0, data);
    }
}
