/*
 * The reply to the float-window query: a status code, a screen intent, a show flag and the
 * client's version code.
 */
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

public class GameIsShowBuoyResp extends BaseResp
{
    private static final int SHOWN = 1;
    
    private Intent intent;
    
    private int isShowBuoy;
    
    private int clientVersionCode;
    
    public Intent getIntent()
    {
        return intent;
    }
    
    public int getIsShowBuoy()
    {
        return isShowBuoy;
    }
    
    /**
     * Only the value 1 counts as shown, so 0 or any other value reads as hidden.
     */
    public boolean isShow()
    {
        return isShowBuoy == SHOWN;
    }
    
    public int getClientVersionCode()
    {
        return clientVersionCode;
    }
}
