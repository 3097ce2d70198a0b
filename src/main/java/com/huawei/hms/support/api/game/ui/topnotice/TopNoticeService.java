package com.huawei.hms.support.api.game.ui.topnotice;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows the short welcome at the top of the screen once a player is signed in.
 */
public final class TopNoticeService
{
    private static final TopNoticeService INSTANCE = new TopNoticeService();
    
    private TopNoticeService()
    {
    }
    
    public static TopNoticeService getInstance()
    {
        return INSTANCE;
    }
    
    public void showLoginNotice(Activity activity, String userName)
    {
        Toast toast = Toast.makeText(activity, "Welcome, " + userName, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
}
