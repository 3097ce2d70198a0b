/*
 * Tests savePlayerInfo, which needs a signed-in user. The first test logs in as p1 and checks that
 * each GamePlayerInfo goes out as its own game.addplayerinfo request with the client's cp id and
 * that player id. The second checks refusals with no sign-in, a null player or an empty cp id.
 */
package com.huawei.hms.support.api.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;

import org.json.JSONObject;
import org.junit.Test;

public class SavePlayerInfoTest extends GameTestBase
{
    /**
     * Names change on the wire: rank is sent as roleLevel, role as roleName, sociaty as
     * societyName and area as zone.
     */
    private static GamePlayerInfo player(String rank, String role, String sociaty, String area)
    {
        GamePlayerInfo player = new GamePlayerInfo();
        player.setRank(rank);
        player.setRole(role);
        player.setSociaty(sociaty);
        player.setArea(area);
        return player;
    }
    
    @Test
    public void savePlayerInfoSendsEachPlayerOfTheSignedInUser()
        throws Exception
    {
        HuaweiGameApi gameApi = HuaweiGame.getHuaweiGameApi();
        reply("game.login", "statusCode", 0, "playerId", "p1", "displayName", "Ann");
        resultOf(gameApi.login(client, activity, 0, new GameLoginHandler()
        {
            public void onResult(int retCode, GameUserData userData)
            {
            }
            
            public void onChange()
            {
            }
        }));
        reply("game.addplayerinfo", "rtnCode", 0);
        reply("game.addplayerinfo", "rtnCode", 0);
        // An rtnCode of 0 gives the shared Status.SUCCESS instance, which assertSame checks.
        assertSame(Status.SUCCESS, resultOf(gameApi.savePlayerInfo(client, player("10", "mage", "guild", "north"))).getStatus());
        resultOf(gameApi.savePlayerInfo(client, player("20", "knight", "order", "south")));
        
        JSONObject first = requests("game.addplayerinfo").get(0);
        assertEquals("cp-1", first.getString("cpID"));
        JSONObject info = first.getJSONObject("playerInfo");
        assertEquals("p1", info.getString("playerId"));
        assertEquals("10", info.getString("roleLevel"));
        assertEquals("mage", info.getString("roleName"));
        assertEquals("guild", info.getString("societyName"));
        assertEquals("north", info.getString("zone"));
        info = requests("game.addplayerinfo").get(1).getJSONObject("playerInfo");
        assertEquals("20", info.getString("roleLevel"));
        assertEquals("knight", info.getString("roleName"));
        assertEquals("order", info.getString("societyName"));
        assertEquals("south", info.getString("zone"));
    }
    
    @Test
    public void savePlayerInfoNeedsASignedInUserAndItsParameters()
    {
        GamePlayerInfo player = player("1", "r", "s", "a");
        // Without a login this gives 7013; a null player or a client with an empty cp id gives
        // 7005.
        assertEquals(7013, statusOf(api.savePlayerInfo(client, player)));
        assertEquals(7005, statusOf(api.savePlayerInfo(client, null)));
        assertEquals(7005, statusOf(api.savePlayerInfo(new HuaweiApiClient(activity, "app-1", ""), player)));
    }
}
