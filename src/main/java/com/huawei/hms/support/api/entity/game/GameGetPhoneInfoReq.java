/*
 * A message entity with no fields, sent as the phone-info request.
 */
package com.huawei.hms.support.api.entity.game;

import com.huawei.hms.core.aidl.IMessageEntity;

public class GameGetPhoneInfoReq implements IMessageEntity
{
}
