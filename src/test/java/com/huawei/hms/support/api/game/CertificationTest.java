/*
 * Tests both certification calls. Each sets a canned reply for a service method, makes the call
 * and checks the result's status and payload, once for success (0) and once for failure (7002).
 */
package com.huawei.hms.support.api.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

public class CertificationTest extends GameTestBase
{
    @Test
    public void certificationInfoGivesTheAdultFlagOfASuccessOnly()
        throws Exception
    {
        HuaweiGameApi gameApi = HuaweiGame.getHuaweiGameApi();
        // A success reply with the adult flag set must come through as status 0 and adult true.
        reply("game.getCertificationInfo", "statusCode", 0, "adult", true);
        PlayerCertificationInfo info = resultOf(gameApi.getPlayerCertificationInfo(client));
        assertEquals(0, info.getStatus().getStatusCode());
        assertTrue(info.getIsAdault());
        // The request that was sent must carry cpID cp-1.
        assertEquals("cp-1", requests("game.getCertificationInfo").get(0).getString("cpID"));
        
        // This failure reply still says adult true, yet the result must report false, because the
        // flag is only taken from a success.
        reply("game.getCertificationInfo", "statusCode", 7002, "adult", true);
        info = resultOf(gameApi.getPlayerCertificationInfo(client));
        assertEquals(7002, info.getStatus().getStatusCode());
        assertFalse(info.getIsAdault());
    }
    
    @Test
    public void certificationIntentGivesTheScreenOfASuccess()
    {
        Intent screen = new Intent("certification.screen");
        reply("game.getCertificationIntent", "statusCode", 0, "certificateIntent", screen);
        CertificateIntentResult result = resultOf(HuaweiGame.getHuaweiGameApi().getPlayerCertificationIntent(client));
        assertEquals(0, result.getStatus().getStatusCode());
        assertEquals("certification.screen", result.getCtfIntent().getAction());
        
        reply("game.getCertificationIntent", "statusCode", 7002, "certificateIntent", screen);
        // The same rule holds for the intent: a status of 7002 leaves getCtfIntent null even
        // though the reply holds a screen.
        assertNull(resultOf(HuaweiGame.getHuaweiGameApi().getPlayerCertificationIntent(client)).getCtfIntent());
    }
}
