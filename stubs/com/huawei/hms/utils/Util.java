/*
 * Stand-in for the platform's utilities: picks an activity that can still start a screen.
 */
package com.huawei.hms.utils;

import android.app.Activity;

public final class Util
{
    private Util()
    {
    }
    
    /**
     * The first of the two that is non-null and not finishing, else null.
     */
    public static Activity getValidActivity(Activity first, Activity second)
    {
        if (first != null && !first.isFinishing())
        {
            return first;
        }
        if (second != null && !second.isFinishing())
        {
            return second;
        }
        return null;
    }
}
