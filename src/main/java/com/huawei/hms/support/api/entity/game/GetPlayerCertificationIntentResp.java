/*
 * A reply that carries the certification screen's intent next to the status code.
 */
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

public class GetPlayerCertificationIntentResp extends BaseResp
{
    private Intent certificateIntent;
    
    public Intent getCertificateIntent()
    {
        return certificateIntent;
    }
}
