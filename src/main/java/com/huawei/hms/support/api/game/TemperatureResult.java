/*
 * The result holding one int temperature, 0 until it is set.
 */
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Result;

public class TemperatureResult extends Result
{
    private int temperature;
    
    public int getTemperature()
    {
        return temperature;
    }
    
    public void setTemperature(int temperature)
    {
        this.temperature = temperature;
    }
}
