/*
 * Stand-in for the platform's client type that the pending results are made with.
 */
package com.huawei.hms.support.api.client;

public interface ApiClient
{
}
