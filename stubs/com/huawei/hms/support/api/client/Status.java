/*
 * Stand-in for the platform's status: a code, 0 for success.
 */
package com.huawei.hms.support.api.client;

public final class Status
{
    public static final Status SUCCESS = new Status(0);
    
    private final int statusCode;
    
    public Status(int statusCode)
    {
        this.statusCode = statusCode;
    }
    
    public boolean isSuccess()
    {
        return statusCode == 0;
    }
    
    public int getStatusCode()
    {
        return statusCode;
    }
}
