/*
 * Adds no fields, so the float-window query sends only BaseRequest's values.
 */
package com.huawei.hms.support.api.entity.game;

public class GameIsShowBuoyRequest extends BaseRequest
{
}
