/*
 * Stand-in for the platform's bridge delegate: the part that BridgeActivity runs by class name.
 */
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;

public interface BridgeActivityDelegate
{
    void onBridgeActivityCreate(Activity activity);
    
    void onBridgeActivityResult(int requestCode, int resultCode, Intent data);
}
