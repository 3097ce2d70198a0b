/*
 * Draws and removes one round view on an activity's decor view. initParam keeps the activity
 * weakly, together with appId, cpId and packageName. createBuoyCircle then builds the view on that
 * activity, and removeBuoyCircle takes it off. In this class, buoyNeedShow is only stored and read
 * back through its getter and setter.
 */
package com.huawei.hms.support.api.game.buoy;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * The float window: one small round view on the kept activity's window.
 */
public final class BuoyCircleHelper
{
    private static final int SIZE_DP = 48;
    
    private static final int COLOR = 0xE01E88E5;
    
    private static final BuoyCircleHelper INSTANCE = new BuoyCircleHelper();
    
    private boolean buoyNeedShow = false;
    
    /**
     * Held weakly so that a finished activity can be collected. It starts empty, so
     * createBuoyCircle does nothing before initParam is called.
     */
    private WeakReference<Activity> mActivity = new WeakReference<Activity>(null);
    
    private String appId;
    
    private String cpId;
    
    private String packageName;
    
    private View buoyView;
    
    private BuoyCircleHelper()
    {
    }
    
    public static BuoyCircleHelper getInstance()
    {
        return INSTANCE;
    }
    
    public boolean isBuoyNeedShow()
    {
        return buoyNeedShow;
    }
    
    public void setBuoyNeedShow(boolean buoyNeedShow)
    {
        this.buoyNeedShow = buoyNeedShow;
    }
    
    public void initParam(Activity activity, String appId, String cpId, String packageName)
    {
        mActivity = new WeakReference<Activity>(activity);
        this.appId = appId;
        this.cpId = cpId;
        this.packageName = packageName;
    }
    
    public void createBuoyCircle(Activity activity, String appId, String cpId, String packageName)
    {
        initParam(activity, appId, cpId, packageName);
        createBuoyCircle();
    }
    
    /**
     * Adds the view to the kept activity once; a view left on another activity is moved.
     */
    public void createBuoyCircle()
    {
        Activity activity = mActivity.get();
        // Returns early when the activity is gone, or when the view already sits on this same
        // activity. This keeps repeated calls down to one view.
        if (activity == null || (buoyView != null && buoyView.getContext() == activity))
        {
            return;
        }
        // A view left on an earlier activity is detached first, so at most one view exists at a
        // time.
        removeBuoyCircle();
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(COLOR);
        View view = new View(activity);
        view.setBackground(circle);
        // Converts 48 dp to pixels. At density 2.0 that is 48 × 2.0 = 96 px, and at 1.5 it is 72
        // px.
        int size = Math.round(SIZE_DP * activity.getResources().getDisplayMetrics().density);
        ViewGroup window = (ViewGroup)activity.getWindow().getDecorView();
        // The view is pinned to the start edge, centred vertically, and drawn above the activity's
        // content.
        window.addView(view, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        buoyView = view;
    }
    
    public void removeBuoyCircle()
    {
        if (buoyView != null)
        {
            ViewGroup parent = (ViewGroup)buoyView.getParent();
            if (parent != null)
            {
                parent.removeView(buoyView);
            }
            // The field is cleared even when the view had no parent, so the next create builds a
            // fresh view.
            buoyView = null;
        }
    }
}
