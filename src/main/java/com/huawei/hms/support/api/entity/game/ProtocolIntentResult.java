package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

/**
 * The result of the platform's protocol screen: code 0 when the player accepted. The protocol type
 * is 0 for the protocol of a login and 1 for that of the float window.
 */
public class ProtocolIntentResult
{
    public static final String EXTRA_CODE = "code";
    
    public static final String EXTRA_PROTOCOL_TYPE = "protocolType";
    
    private int code;
    
    private int protocolType;
    
    /**
     * A missing code reads as -1, declined.
     */
    public static ProtocolIntentResult build(Intent intent)
    {
        ProtocolIntentResult result = new ProtocolIntentResult();
        result.code = intent.getIntExtra(EXTRA_CODE, -1);
        result.protocolType = intent.getIntExtra(EXTRA_PROTOCOL_TYPE, 0);
        return result;
    }
    
    public int getCode()
    {
        return code;
    }
    
    public int getProtocolType()
    {
        return protocolType;
    }
}
