/*
 * A reply that adds one int temperature to the shared status code.
 */
package com.huawei.hms.support.api.entity.game;

public class GameGetPhoneInfoResp extends BaseResp
{
    private int temperature;
    
    public int getTemperature()
    {
        return temperature;
    }
}
