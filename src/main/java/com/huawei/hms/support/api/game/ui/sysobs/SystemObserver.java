package com.huawei.hms.support.api.game.ui.sysobs;

import android.content.Intent;

/**
 * Told of what the screens report: type 0 a login result, type 1 a protocol result, type 2 a change.
 */
public interface SystemObserver
{
    void onSystemStatusChanged(int type, Intent resultIntent);
}
