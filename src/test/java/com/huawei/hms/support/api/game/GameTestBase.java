/*
 * Shared Robolectric setup for the game API tests: static state left in RemoteService, the system
 * notifier's observer list and the buoy circle is reset before each test. Helpers then script a
 * test. reply queues a Bundle that RemoteService hands to the next request of that api name,
 * resultOf and statusOf read what a PendingResult delivers, and requests parses what was sent.
 * startedBridge and answer drive one BridgeActivity round trip for a screen, and installHwid sets
 * the service app's package version that some calls check.
 */
package com.huawei.hms.support.api.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.core.aidl.RemoteService;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.game.buoy.BuoyCircleHelper;
import com.huawei.hms.support.api.game.ui.sysobs.SystemManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts with an empty service stand-in, no observers, no float window, a new activity
 * and client, and a fresh HuaweiGameApiImpl.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase
{
    protected Activity activity;
    
    /**
     * Made with app id app-1 and cp id cp-1; SavePlayerInfoTest expects cp-1 in the sent request,
     * so changing these ids changes what tests must assert.
     */
    protected HuaweiApiClient client;
    
    protected HuaweiGameApiImpl api;
    
    @Before
    public void setUpGame()
        throws Exception
    {
        // Replies and observers are static and outlive a test, so they are reset first; otherwise
        // a reply queued but not used by an earlier test would answer this test's request.
        RemoteService.clear();
        // The observers list is private and read by reflection, so renaming that field makes every
        // test fail here with NoSuchFieldException.
        Field observers = SystemManager.class.getDeclaredField("observers");
        observers.setAccessible(true);
        ((List<?>)observers.get(SystemManager.getSystemNotifier())).clear();
        BuoyCircleHelper.getInstance().removeBuoyCircle();
        BuoyCircleHelper.getInstance().setBuoyNeedShow(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        client = new HuaweiApiClient(activity, "app-1", "cp-1");
        api = new HuaweiGameApiImpl();
    }
    
    /**
     * Queues a reply for apiName, from keys and values that alternate.
     */
    protected static void reply(String apiName, Object... keysAndValues)
    {
        Bundle bundle = new Bundle();
        // Keys and values alternate, so an odd count throws ArrayIndexOutOfBoundsException; for
        // example ("statusCode", 0, "playerId", "p1") puts int statusCode 0 and string playerId
        // p1.
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            String key = (String)keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof Integer)
            {
                bundle.putInt(key, (Integer)value);
            }
            else if (value instanceof Boolean)
            {
                bundle.putBoolean(key, (Boolean)value);
            }
            else if (value instanceof Intent)
            {
                bundle.putParcelable(key, (Intent)value);
            }
            else
            {
                // Any other type is cast to String, so a Long throws ClassCastException, while a
                // null value is stored as a null string.
                bundle.putString(key, (String)value);
            }
        }
        // Appended to the queue of apiName, so replies for one api are handed out in the order
        // they were queued.
        RemoteService.addReply(apiName, bundle);
    }
    
    /**
     * The count is checked right after setResultCallback returns, so the result must be delivered
     * synchronously; one delivered later fails with size 0.
     */
    protected static <R extends Result> R resultOf(PendingResult<R> pending)
    {
        final List<R> results = new ArrayList<R>();
        pending.setResultCallback(new ResultCallback<R>()
        {
            public void onResult(R result)
            {
                results.add(result);
            }
        });
        assertEquals(1, results.size());
        return results.get(0);
    }
    
    protected static int statusOf(PendingResult<? extends Result> pending)
    {
        return resultOf(pending).getStatus().getStatusCode();
    }
    
    /**
     * The JSON of each request sent as apiName, in order.
     */
    protected static List<JSONObject> requests(String apiName)
        throws JSONException
    {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (String request : RemoteService.getRequests())
        {
            // The trailing space stops game.login from matching a longer name such as game.loginX,
            // and whatever follows it is parsed as the JSON body.
            if (request.startsWith(apiName + " "))
            {
                found.add(new JSONObject(request.substring(apiName.length() + 1)));
            }
        }
        return found;
    }
    
    /**
     * Builds the BridgeActivity that the activity started, checks its wizard and returns it once it
     * has started its screen for a result.
     */
    protected Activity startedBridge(Class<?> wizard)
    {
        // getNextStartedActivity removes the intent it returns, so each call reads the next start
        // of the activity.
        Intent bridgeIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), bridgeIntent.getComponent().getClassName());
        assertEquals(wizard.getName(), bridgeIntent.getStringExtra(BridgeActivity.EXTRA_DELEGATE_CLASS_NAME));
        // setup runs onCreate, where the bridge makes the delegate named in the intent and lets it
        // start its screen.
        return Robolectric.buildActivity(BridgeActivity.class, bridgeIntent).setup().get();
    }
    
    /**
     * Answers the screen that the bridge started, and checks that the bridge finishes.
     */
    protected static void answer(Activity bridge, Intent screen, Intent result)
    {
        // The screen must be the next start for a result and also the next plain start, which
        // assertSame checks.
        Intent started = shadowOf(bridge).getNextStartedActivityForResult().intent;
        assertEquals(screen.getAction(), started.getAction());
        assertSame(started, shadowOf(bridge).getNextStartedActivity());
        // result may be null; the bridge passes it to its delegate, and the bridge must be
        // finishing afterwards.
        shadowOf(bridge).receiveResult(started, Activity.RESULT_OK, result);
        assertTrue(bridge.isFinishing());
    }
    
    /**
     * Tests use 20601000 to pass the register check, 20600999 to fail it and 20603000 for the
     * service's own notice path.
     */
    protected void installHwid(int versionCode)
    {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.huawei.hwid";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }
}
