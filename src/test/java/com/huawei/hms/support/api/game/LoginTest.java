/*
 * Tests the login flow through the handler below, which records each retCode and GameUserData in
 * order. The game.login reply decides the path: status 0 signs in, 7007 gives an unauthorized
 * result and then logs in again, and 7000 and 7009 send a screen through BridgeActivity with
 * GameLoginWizard or GameProtocolWizard. 7002 fails and then fetches a notice. Other tests check
 * what later requests carry, the analytics reports of one attempt and the refusal of bad or
 * overlapping calls.
 */
package com.huawei.hms.support.api.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.core.aidl.RemoteService;
import com.huawei.hms.support.api.entity.game.GameLoginInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.game.ProtocolIntentResult;
import com.huawei.hms.support.api.game.ui.GameLoginWizard;
import com.huawei.hms.support.api.game.ui.GameNoticeWizard;
import com.huawei.hms.support.api.game.ui.GameProtocolWizard;
import com.huawei.hms.support.api.game.util.GameHianalyticUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends GameTestBase
{
    /**
     * Filled by the handler in call order; a login that reports twice adds two entries, and a null
     * userData is recorded too.
     */
    private final List<Integer> codes = new ArrayList<Integer>();
    
    private final List<GameUserData> users = new ArrayList<GameUserData>();
    
    private final GameLoginHandler handler = new GameLoginHandler()
    {
        public void onResult(int retCode, GameUserData userData)
        {
            codes.add(retCode);
            users.add(userData);
        }
        
        // Records nothing; no test here checks it.
        public void onChange()
        {
        }
    };
    
    private void login()
    {
        // The result is only checked to arrive once; outcomes are read from codes and users.
        resultOf(api.login(client, activity, 0, handler));
    }
    
    @Test
    public void loginSignsInGreetsAndKeepsThePlayer()
        throws Exception
    {
        reply("game.login", "statusCode", 0, "playerId", "p1", "displayName", "Ann", "playerSSign", "sig", "playerLevel", 3, "ts", "100");
        resultOf(HuaweiGame.getHuaweiGameApi().login(client, activity, 1, handler));
        assertEquals(1, codes.size());
        assertEquals(0, (int)codes.get(0));
        GameUserData user = users.get(0);
        assertEquals(1, user.getIsAuth());
        assertEquals("p1", user.getPlayerId());
        assertEquals("Ann", user.getDisplayName());
        assertEquals("sig", user.getGameAuthSign());
        assertEquals(3, user.getPlayerLevel());
        assertEquals("100", user.getTs());
        // Running the main looper's pending tasks lets the greeting toast show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Ann"));
        
        // The value from getRandomValue(false) must appear, preceded by a space and followed by a
        // pipe, in each of the three reports of this login.
        String attempt = GameHianalyticUtil.getInstance().getRandomValue(false);
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("HiAnalyticsUtil");
        assertEquals(3, reports.size());
        for (ShadowLog.LogItem report : reports)
        {
            assertTrue(report.msg, report.msg.contains(" " + attempt + "|"));
        }
        
        // This reply has no playerId, yet the request sends p1 kept from the first sign-in, along
        // with isForceLogin 1.
        reply("game.login", "statusCode", 0, "displayName", "Ann");
        resultOf(HuaweiGame.getHuaweiGameApi().login(client, activity, 1, handler));
        assertEquals("p1", requests("game.login").get(1).getString("playerId"));
        assertEquals(1, requests("game.login").get(1).getInt("isForceLogin"));
    }
    
    @Test
    public void silentAuthorizationGivesAFirstResultThenTheAuthorizedOne()
        throws Exception
    {
        // 7007 gives a first callback with isAuth 0 and player p7, then a second game.login
        // request with flag 1 and p7, whose 0 reply gives the authorized result.
        reply("game.login", "statusCode", 7007, "playerId", "p7");
        reply("game.login", "statusCode", 0, "displayName", "Bo");
        login();
        assertEquals(2, codes.size());
        assertEquals(0, users.get(0).getIsAuth());
        assertEquals("p7", users.get(0).getPlayerId());
        assertEquals(1, users.get(1).getIsAuth());
        assertEquals("p7", users.get(1).getPlayerId());
        assertEquals(0, (int)codes.get(1));
        assertEquals(1, requests("game.login").get(1).getInt("flag"));
        assertEquals("p7", requests("game.login").get(1).getString("playerId"));
    }
    
    @Test
    public void loginScreenResultComesBackThroughTheBridge()
    {
        Intent screen = new Intent("login.screen");
        Intent success = new Intent().putExtra(GameLoginInfo.EXTRA_CODE, 0).putExtra(GameLoginInfo.EXTRA_PLAYER_ID, "p2")
            .putExtra(GameLoginInfo.EXTRA_DISPLAY_NAME, "Cy").putExtra(GameLoginInfo.EXTRA_PLAYER_LEVEL, 9)
            .putExtra(GameLoginInfo.EXTRA_PLAYER_SIGN, "s2").putExtra(GameLoginInfo.EXTRA_TS, "200");
        // Each round answers the login screen once: the success intent fills every user field,
        // code 7001 gives 7001 with null user data, and a null intent gives -1.
        Intent[] results = {success, new Intent().putExtra(GameLoginInfo.EXTRA_CODE, 7001), null};
        for (Intent result : results)
        {
            // Queued again each round because each login uses one reply; 7000 with a playerIntent
            // makes login start the bridge.
            reply("game.login", "statusCode", 7000, "playerIntent", screen);
            login();
            answer(startedBridge(GameLoginWizard.class), screen, result);
        }
        assertEquals(0, (int)codes.get(0));
        assertEquals("p2", users.get(0).getPlayerId());
        assertEquals("Cy", users.get(0).getDisplayName());
        assertEquals(9, users.get(0).getPlayerLevel());
        assertEquals("s2", users.get(0).getGameAuthSign());
        assertEquals("200", users.get(0).getTs());
        assertEquals(7001, (int)codes.get(1));
        assertNull(users.get(1));
        assertEquals(-1, (int)codes.get(2));
        assertEquals(3, codes.size());
    }
    
    @Test
    public void acceptedProtocolLogsInAgainAndADeclinedOneEndsWith7014()
        throws Exception
    {
        Intent screen = new Intent("protocol.screen");
        // 7009 opens the protocol screen before any handler call; accepting it with code 0 sends a
        // second game.login with flag 0, which uses the second reply.
        reply("game.login", "statusCode", 7009, "playerIntent", screen);
        reply("game.login", "statusCode", 0, "playerId", "p3", "displayName", "Di");
        login();
        Activity bridge = startedBridge(GameProtocolWizard.class);
        assertTrue(codes.isEmpty());
        answer(bridge, screen, new Intent().putExtra(ProtocolIntentResult.EXTRA_CODE, 0));
        assertEquals(0, requests("game.login").get(1).getInt("flag"));
        assertEquals(0, (int)codes.get(0));
        assertEquals("p3", users.get(0).getPlayerId());
        
        // Its own cpID keeps an earlier test's notice timer out of the check below.
        client = new HuaweiApiClient(activity, "app-1", "cp-declined");
        // Code 1 and a null result both give 7014, with no second game.login and no getnotice
        // request naming this cp id.
        Intent[] declined = {new Intent().putExtra(ProtocolIntentResult.EXTRA_CODE, 1), null};
        for (Intent result : declined)
        {
            codes.clear();
            // Reset each round so the request checks below see only this round's login.
            RemoteService.clear();
            reply("game.login", "statusCode", 7009, "playerIntent", screen);
            login();
            answer(startedBridge(GameProtocolWizard.class), screen, result);
            assertEquals(7014, (int)codes.get(0));
            assertEquals(1, requests("game.login").size());
            for (String request : RemoteService.getRequests())
            {
                assertFalse(request, request.contains("getnotice") && request.contains("cp-declined"));
            }
        }
    }
    
    @Test
    public void failureFetchesTheNoticeOfTheInstalledService()
    {
        Intent notice = new Intent("notice.screen");
        // With no service app installed, 7002 fetches the notice through game.getnotice, whose
        // reply uses retCode, and shows it through the GameNoticeWizard bridge.
        reply("game.login", "statusCode", 7002);
        reply("game.getnotice", "retCode", 0, "noticeIntent", notice);
        login();
        assertEquals(7002, (int)codes.get(0));
        assertNull(users.get(0));
        answer(startedBridge(GameNoticeWizard.class), notice, null);
        
        // At 20603000 the notice comes from core.getNotice, and its intent is started straight
        // from the activity without the bridge.
        installHwid(20603000);
        reply("game.login", "statusCode", 7002);
        reply("core.getNotice", "statusCode", 0, "noticeIntent", notice);
        login();
        assertEquals("notice.screen", shadowOf(activity).getNextStartedActivity().getAction());
    }
    
    @Test
    public void invalidOrConcurrentAttemptsAreRefused()
    {
        assertEquals(7005, statusOf(api.login(null, activity, 0, handler)));
        assertEquals(7005, statusOf(api.login(client, activity, 0, null)));
        
        // With nothing queued there is no reply, so the status is RemoteService.NO_REPLY.
        assertEquals(RemoteService.NO_REPLY, statusOf(api.login(client, activity, 0, handler)));
        reply("game.login", "statusCode", 7000, "playerIntent", new Intent("login.screen"));
        // This login's bridge is never answered, so it stays in progress; a further login then
        // gives 7012 and no handler call.
        assertEquals(0, statusOf(api.login(client, activity, 0, handler)));
        assertEquals(7012, statusOf(api.login(client, activity, 0, handler)));
        assertTrue(codes.isEmpty());
    }
}
