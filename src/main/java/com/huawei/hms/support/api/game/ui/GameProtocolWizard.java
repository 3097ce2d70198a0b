package com.huawei.hms.support.api.game.ui;

import android.content.Intent;

import com.huawei.hms.support.api.entity.game.ProtocolIntentResult;
import com.huawei.hms.support.api.game.ui.sysobs.SystemManager;

/**
 * Runs the protocol screen and reports its result as type 1, with the protocol type that the bridge
 * was started with. A missing result stays null.
 */
public class GameProtocolWizard extends GameNoticeWizard
{
    protected void onScreenResult(Intent bridgeIntent, Intent data)
    {
        if (data != null)
        {
            data.putExtra(ProtocolIntentResult.EXTRA_PROTOCOL_TYPE, bridgeIntent.getIntExtra("intent.extra.protocol.type", 0));
        }
        SystemManager.getSystemNotifier().notifyObservers(1, data);
    }
}
