/*
 * Stand-in for the platform's marker of the entities that travel to the service app.
 */
package com.huawei.hms.core.aidl;

public interface IMessageEntity
{
}
