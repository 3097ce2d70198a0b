/*
 * The result of getPlayerCertificationIntent, holding the certification screen's intent. The tests
 * show that it stays null when the status is not 0.
 */
package com.huawei.hms.support.api.game;

import android.content.Intent;

import com.huawei.hms.support.api.client.Result;

public class CertificateIntentResult extends Result
{
    private Intent ctfIntent;
    
    public Intent getCtfIntent()
    {
        return ctfIntent;
    }
    
    public void setCtfIntent(Intent ctfIntent)
    {
        this.ctfIntent = ctfIntent;
    }
}
