/*
 * Stand-in for the platform's availability check: whether the installed service app
 * (com.huawei.hwid) is new enough to show notices itself.
 */
package com.huawei.hms.api;

import android.content.Context;

import com.huawei.hms.utils.PackageManagerHelper;

public final class HuaweiApiAvailability
{
    private static final int NOTICE_VERSION = 20603000;
    
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();
    
    private HuaweiApiAvailability()
    {
    }
    
    public static HuaweiApiAvailability getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * 0 when com.huawei.hwid is installed at NOTICE_VERSION or above, else 1.
     */
    public int isHuaweiMobileNoticeAvailable(Context context)
    {
        return new PackageManagerHelper(context).getPackageVersionCode("com.huawei.hwid") >= NOTICE_VERSION ? 0 : 1;
    }
}
