/*
 * Adds no fields, so the notice request sends only BaseRequest's values.
 */
package com.huawei.hms.support.api.entity.game;

public class GameNoticeRequest extends BaseRequest
{
}
