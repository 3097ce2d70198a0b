/*
 * Stand-in for the platform's sub-app information: the id of a sub-app that a client acts for.
 */
package com.huawei.hms.support.api.client;

public class SubAppInfo
{
    private final String subAppID;
    
    public SubAppInfo(String subAppID)
    {
        this.subAppID = subAppID;
    }
    
    public String getSubAppID()
    {
        return subAppID;
    }
}
