/*
 * Tests the hardware-capability part of the game API against queued service replies: a game
 * registers first, and only then may it read the temperature or push GameInfo into
 * GamePerformanceService. The register helper installs a service version that passes the check and
 * queues a successful game.registerGame reply with a call limit and a package name. The stored
 * game data is then read back under that package name. Other tests cover refusal codes, GameInfo
 * validation and the rate limit with its single analytics report.
 */
package com.huawei.hms.support.api.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.device.GamePerformanceService;
import com.huawei.hms.support.api.client.SubAppInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class HardwareCapabilityTest extends GameTestBase
{
    /**
     * Sets the nine fields that invalidGameInfoIsRefused shows are required; with only these set
     * the stored JSON has nine keys.
     */
    private static GameInfo requiredGameInfo()
    {
        GameInfo info = new GameInfo();
        info.setSceneId(1);
        info.setLevel(2);
        info.setSafePowerMode(0);
        info.setLatency(30);
        info.settFps(60);
        info.setResolution(1080);
        info.setThread1("render");
        info.setThread1Id("4242");
        info.setBattle(1);
        return info;
    }
    
    /**
     * limitTimes is how many updateGameInfo calls pass in a second: with 3, the fourth call in the
     * same second gives 7012.
     */
    private void register(HuaweiGameApi gameApi, String packageName, int limitTimes)
    {
        installHwid(20601000);
        reply("game.registerGame", "statusCode", 0, "limitTimes", limitTimes, "packageName", packageName);
        assertEquals(0, statusOf(gameApi.registerHardwareCapability(client)));
    }
    
    @Test
    public void registeredGameReadsTheTemperature()
        throws Exception
    {
        HuaweiGameApi gameApi = HuaweiGame.getHuaweiGameApi();
        register(gameApi, "com.game.temperature", 20);
        // The register request carries the calling process id as a string.
        assertEquals(String.valueOf(android.os.Process.myPid()), requests("game.registerGame").get(0).getString("pid"));
        
        reply("game.getPhoneInfo", "statusCode", 0, "temperature", 41);
        TemperatureResult result = resultOf(gameApi.getTemperature(client));
        assertEquals(0, result.getStatus().getStatusCode());
        assertEquals(41, result.getTemperature());
    }
    
    @Test
    public void updateGameInfoHandsTheDeviceTheGameData()
        throws Exception
    {
        HuaweiGameApi gameApi = HuaweiGame.getHuaweiGameApi();
        register(gameApi, "com.game.update", 20);
        GameInfo full = requiredGameInfo();
        full.setFps(59.5F);
        full.setObjectCount(300);
        full.setEffect(2);
        full.setLoading(1);
        full.setServerIp("10.0.0.1");
        full.setQualtiy(3);
        full.setPeopleNum(12);
        full.setSafePowerMode(1);
        // 0L means accepted, after which the data is stored under the registered package name.
        assertEquals(0L, gameApi.updateGameInfo(client, full));
        JSONObject data = new JSONObject(GamePerformanceService.getGameAppInfo("com.game.update"));
        // Sixteen keys, one per GameInfo field; key 6 is true from safePowerMode 1 and key 8 is
        // true from loading 1.
        assertEquals(16, data.length());
        assertEquals(1, data.getInt("1"));
        assertEquals(2, data.getInt("2"));
        assertEquals(59.5, data.getDouble("3"), 0.0);
        assertEquals(300, data.getInt("4"));
        assertEquals(2, data.getInt("5"));
        assertTrue(data.getBoolean("6"));
        assertEquals(30, data.getInt("7"));
        assertTrue(data.getBoolean("8"));
        assertEquals("10.0.0.1", data.getString("9"));
        assertEquals(60, data.getInt("10"));
        assertEquals(1080, data.getInt("11"));
        assertEquals(3, data.getInt("12"));
        assertEquals(12, data.getInt("13"));
        assertEquals("render", data.getString("14"));
        assertEquals("4242", data.getString("15"));
        assertEquals(1, data.getInt("16"));
        
        // A second update replaces the stored data instead of merging: fps (3), loading (8),
        // serverIp (9) and quality (12) are gone, and key 6 is false since safePowerMode is 0.
        assertEquals(0L, gameApi.updateGameInfo(client, requiredGameInfo()));
        data = new JSONObject(GamePerformanceService.getGameAppInfo("com.game.update"));
        assertEquals(9, data.length());
        assertFalse(data.getBoolean("6"));
        assertFalse(data.has("3") || data.has("8") || data.has("9") || data.has("12"));
    }
    
    @Test
    public void registerNeedsAClientAndARecentService()
        throws Exception
    {
        // A null client gives 7005 before the version check; no com.huawei.hwid, or one at
        // 20600999, gives 7011, and no register request is sent.
        assertEquals(7005, statusOf(api.registerHardwareCapability(null)));
        assertEquals(7011, statusOf(api.registerHardwareCapability(client)));
        installHwid(20600999);
        assertEquals(7011, statusOf(api.registerHardwareCapability(client)));
        assertTrue(requests("game.registerGame").isEmpty());
    }
    
    @Test
    public void withoutASuccessfulRegisterTheDeviceIsNotAsked()
    {
        // A null GameInfo gives 7005 even without registration, while valid info without one gives
        // 7015.
        assertEquals(7005L, api.updateGameInfo(client, null));
        assertEquals(7015L, api.updateGameInfo(client, requiredGameInfo()));
        installHwid(20601000);
        // A register reply with status 7002 is passed through and leaves the game unregistered, so
        // later calls still give 7015 and nothing is stored.
        reply("game.registerGame", "statusCode", 7002, "limitTimes", 20, "packageName", "com.game.refused");
        assertEquals(7002, statusOf(api.registerHardwareCapability(client)));
        assertEquals(7015, statusOf(api.getTemperature(client)));
        assertEquals(7015L, api.updateGameInfo(client, requiredGameInfo()));
        assertNull(GamePerformanceService.getGameAppInfo("com.game.refused"));
    }
    
    @Test
    public void invalidGameInfoIsRefused()
    {
        // A limit of 100 is far above the twelve calls made below.
        register(api, "com.game.invalid", 100);
        GameInfo[] invalid = new GameInfo[12];
        for (int i = 0; i < invalid.length; i++)
        {
            invalid[i] = requiredGameInfo();
        }
        // Each copy breaks one required field: negative numbers, safePowerMode 2 or -1, loading 3,
        // an empty or null thread name and a null thread id all give 7005.
        invalid[0].setSceneId(-1);
        invalid[1].setLevel(-1);
        invalid[2].setSafePowerMode(2);
        invalid[3].setLatency(-1);
        invalid[4].setLoading(3);
        invalid[5].settFps(-1);
        invalid[6].setResolution(-1);
        invalid[7].setThread1("");
        invalid[8].setThread1Id(null);
        invalid[9].setBattle(-1);
        invalid[10].setSafePowerMode(-1);
        invalid[11].setThread1(null);
        for (GameInfo info : invalid)
        {
            assertEquals(7005L, api.updateGameInfo(client, info));
        }
        assertNull(GamePerformanceService.getGameAppInfo("com.game.invalid"));
    }
    
    @Test
    public void callsBeyondTheLimitOfASecondAreRefusedAndTheCallIsReportedOnce()
        throws Exception
    {
        // This sub-app id is what the analytics report carries as app_id.
        client.setSubAppInfo(new SubAppInfo("sub-9"));
        register(api, "com.game.limit", 3);
        // Sleeps to the next whole second of the wall clock so that all four calls fall in one
        // second; at 12.345 s it sleeps 655 ms, and without it a second boundary could let the
        // fourth call pass.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        for (int i = 0; i < 3; i++)
        {
            assertEquals(0L, api.updateGameInfo(client, requiredGameInfo()));
        }
        assertEquals(7012L, api.updateGameInfo(client, requiredGameInfo()));
        
        // One HiAnalyticsUtil entry in all, so the refused call is reported once rather than once
        // per call.
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("HiAnalyticsUtil");
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).msg, reports.get(0).msg.startsWith("HMS_SDK_API_CALL "));
        assertTrue(reports.get(0).msg, reports.get(0).msg.contains("app_id=sub-9"));
    }
}
