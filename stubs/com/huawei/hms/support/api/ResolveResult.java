/*
 * Stand-in for the platform's result that carries a value.
 */
package com.huawei.hms.support.api;

import com.huawei.hms.support.api.client.Result;

public class ResolveResult<T> extends Result
{
    private T value;
    
    public ResolveResult()
    {
    }
    
    public ResolveResult(T value)
    {
        this.value = value;
    }
    
    public T getValue()
    {
        return value;
    }
}
