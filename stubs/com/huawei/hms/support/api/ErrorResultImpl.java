/*
 * Stand-in for the platform's failed pending result: the callback gets a result of the subclass's
 * type argument carrying the error code.
 */
package com.huawei.hms.support.api;

import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.ResultCallback;

public abstract class ErrorResultImpl<R extends Result> implements PendingResult<R>
{
    private final int statusCode;
    
    protected ErrorResultImpl(int statusCode)
    {
        this.statusCode = statusCode;
    }
    
    public void setResultCallback(ResultCallback<R> callback)
    {
        callback.onResult(PendingResultImpl.<R>newErrorResult(getClass(), ErrorResultImpl.class, statusCode));
    }
}
