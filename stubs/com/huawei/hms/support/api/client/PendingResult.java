/*
 * Stand-in for the platform's pending result: the result reaches the callback once it is set.
 */
package com.huawei.hms.support.api.client;

public interface PendingResult<R extends Result>
{
    void setResultCallback(ResultCallback<R> callback);
}
