/*
 * Stand-in for the platform's package helper: reads the installed version of a package.
 */
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageManagerHelper
{
    private final PackageManager packageManager;
    
    public PackageManagerHelper(Context context)
    {
        this.packageManager = context.getPackageManager();
    }
    
    /**
     * The installed version code of packageName, 0 when it is not installed.
     */
    public int getPackageVersionCode(String packageName)
    {
        try
        {
            return packageManager.getPackageInfo(packageName, 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return 0;
        }
    }
}
