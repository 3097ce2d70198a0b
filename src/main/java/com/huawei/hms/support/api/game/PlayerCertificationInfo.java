/*
 * The result holding the adult flag. The tests show it stays false when the status is not 0.
 */
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Result;

public class PlayerCertificationInfo extends Result
{
    private boolean isAdault;
    
    public boolean getIsAdault()
    {
        return isAdault;
    }
    
    public void setIsAdault(boolean isAdault)
    {
        this.isAdault = isAdault;
    }
}
