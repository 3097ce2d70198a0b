/*
 * Stand-in for the platform's bridge activity: it makes the delegate named in its intent, runs it on
 * create and hands it the results of the screens that the delegate starts.
 */
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.log.HMSLog;

public class BridgeActivity extends Activity
{
    public static final String EXTRA_DELEGATE_CLASS_NAME = "intent.extra.delegate.class";
    
    private static final String TAG = "BridgeActivity";
    
    private BridgeActivityDelegate delegate;
    
    public static Intent getIntentStartBridgeActivity(Activity activity, String delegateClassName)
    {
        Intent intent = new Intent(activity, BridgeActivity.class);
        intent.putExtra(EXTRA_DELEGATE_CLASS_NAME, delegateClassName);
        return intent;
    }
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String className = getIntent().getStringExtra(EXTRA_DELEGATE_CLASS_NAME);
        try
        {
            delegate = (BridgeActivityDelegate)Class.forName(className).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException | RuntimeException e)
        {
            HMSLog.e(TAG, "no delegate " + className + ": " + e);
            finish();
            return;
        }
        delegate.onBridgeActivityCreate(this);
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (delegate != null)
        {
            delegate.onBridgeActivityResult(requestCode, resultCode, data);
        }
    }
}
