/*
 * Tests showFloatWindow and hideFloatWindow against canned game.isShowBuoy replies. Whether the
 * float window is up is judged by counting round views on the activity's decor view. The tests
 * check that each reply decides whether the view stays, that repeated shows keep one view, and
 * that a 7009 reply starts the protocol bridge only until the protocol is accepted.
 */
package com.huawei.hms.support.api.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.game.ProtocolIntentResult;
import com.huawei.hms.support.api.game.ui.GameProtocolWizard;

import org.junit.Test;

public class FloatWindowTest extends GameTestBase
{
    /**
     * Counts decor-view children that have a GradientDrawable background, which is the background
     * BuoyCircleHelper gives its view.
     */
    private int windowViews()
    {
        int round = 0;
        ViewGroup window = (ViewGroup)activity.getWindow().getDecorView();
        for (int i = 0; i < window.getChildCount(); i++)
        {
            View child = window.getChildAt(i);
            if (child.getBackground() instanceof GradientDrawable)
            {
                round++;
            }
        }
        return round;
    }
    
    private static void replyShown(int isShowBuoy, int clientVersionCode)
    {
        // A status 0 reply, where each test chooses the show flag and the client version code.
        reply("game.isShowBuoy", "statusCode", 0, "isShowBuoy", isShowBuoy, "clientVersionCode", clientVersionCode);
    }
    
    @Test
    public void showFloatWindowPutsUpOneRoundView()
        throws Exception
    {
        HuaweiGameApi gameApi = HuaweiGame.getHuaweiGameApi();
        replyShown(1, 5);
        assertSame(Status.SUCCESS, resultOf(gameApi.showFloatWindow(client, activity)).getStatus());
        assertEquals(1, windowViews());
        assertEquals("cp-1", requests("game.isShowBuoy").get(0).getString("cpID"));
        replyShown(1, 5);
        // A second show on the same activity must not add a second view.
        resultOf(gameApi.showFloatWindow(client, activity));
        assertEquals(1, windowViews());
    }
    
    @Test
    public void hideFloatWindowTakesTheViewOff()
    {
        replyShown(1, 5);
        resultOf(HuaweiGame.getHuaweiGameApi().showFloatWindow(client, activity));
        HuaweiGame.getHuaweiGameApi().hideFloatWindow(client, activity);
        assertEquals(0, windowViews());
    }
    
    @Test
    public void eachReplyDecidesWhetherTheViewStays()
    {
        replyShown(1, 5);
        resultOf(api.showFloatWindow(client, activity));
        api.hideFloatWindow(client, activity);
        // No new reply is set before this show, yet after the hide it must still put exactly one
        // view back.
        api.showFloatWindow(client, activity);
        assertEquals(1, windowViews());
        
        // A show flag of 0 must take the view down.
        replyShown(0, 5);
        resultOf(api.showFloatWindow(client, activity));
        assertEquals(0, windowViews());
        
        replyShown(1, 5);
        resultOf(api.showFloatWindow(client, activity));
        // A show flag of 1 with client version code 0 must also leave no view.
        replyShown(1, 0);
        resultOf(api.showFloatWindow(client, activity));
        assertEquals(0, windowViews());
    }
    
    @Test
    public void protocolOfTheFloatWindowIsShownUntilItIsSeen()
        throws Exception
    {
        Intent screen = new Intent("protocol.screen");
        // Status 7009 carries the protocol screen's intent, and the call must start a bridge
        // running GameProtocolWizard.
        reply("game.isShowBuoy", "statusCode", 7009, "intent", screen);
        resultOf(api.showFloatWindow(client, activity));
        Activity bridge = startedBridge(GameProtocolWizard.class);
        // Protocol type 1 marks the float window's protocol, while 0 marks the login's.
        assertEquals(1, bridge.getIntent().getIntExtra("intent.extra.protocol.type", -1));
        answer(bridge, screen, new Intent().putExtra(ProtocolIntentResult.EXTRA_CODE, 0));
        // Accepting with code 0 must not set off a login request.
        assertTrue(requests("game.login").isEmpty());
        
        reply("game.isShowBuoy", "statusCode", 7009, "intent", screen);
        resultOf(api.showFloatWindow(client, activity));
        // Once the protocol is accepted, a second 7009 reply must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
    
    @Test
    public void nullParametersGive7005()
    {
        // A null activity must give status 7005.
        assertEquals(7005, statusOf(api.showFloatWindow(client, null)));
    }
}
