/*
 * Adds no fields, so it carries only the status.
 */
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Result;

public class HardwareCapabilityResult extends Result
{
}
