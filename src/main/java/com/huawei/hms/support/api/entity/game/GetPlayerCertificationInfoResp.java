/*
 * A reply that adds one adult flag, false unless the reply sets it.
 */
package com.huawei.hms.support.api.entity.game;

public class GetPlayerCertificationInfoResp extends BaseResp
{
    private boolean adult;
    
    public boolean hasAdult()
    {
        return adult;
    }
}
