/*
 * Adds no fields, so the request sends only BaseRequest's values.
 */
package com.huawei.hms.support.api.entity.game;

public class GetPlayerCertificationIntentRequest extends BaseRequest
{
}
