package com.huawei.hms.support.api.game.ui;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.activity.BridgeActivityDelegate;

/**
 * Run by BridgeActivity: starts the screen in the extra "intent.extra.intent" for a result and
 * finishes the bridge once the result is back. The notice screen's result reports nothing; the
 * login and protocol wizards report theirs through onScreenResult.
 */
public class GameNoticeWizard implements BridgeActivityDelegate
{
    private static final int REQUEST_CODE = 1;
    
    private Activity bridgeActivity;
    
    public void onBridgeActivityCreate(Activity activity)
    {
        bridgeActivity = activity;
        Intent screen = activity.getIntent().getParcelableExtra("intent.extra.intent");
        activity.startActivityForResult(screen, REQUEST_CODE);
    }
    
    public void onBridgeActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == REQUEST_CODE)
        {
            onScreenResult(bridgeActivity.getIntent(), data);
            bridgeActivity.finish();
        }
    }
    
    protected void onScreenResult(Intent bridgeIntent, Intent data)
    {
    }
}
