/*
 * Stand-in for the platform's result base class: a result carries a Status.
 */
package com.huawei.hms.support.api.client;

public abstract class Result
{
    private Status status;
    
    public Status getStatus()
    {
        return status;
    }
    
    public void setStatus(Status status)
    {
        this.status = status;
    }
}
