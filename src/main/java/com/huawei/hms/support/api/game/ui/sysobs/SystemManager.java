package com.huawei.hms.support.api.game.ui.sysobs;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands what the screens report to the observers registered. An observer is kept once however often
 * it is registered.
 */
public final class SystemManager
{
    private static final SystemManager NOTIFIER = new SystemManager();
    
    private final List<SystemObserver> observers = new CopyOnWriteArrayList<SystemObserver>();
    
    private SystemManager()
    {
    }
    
    public static SystemManager getSystemNotifier()
    {
        return NOTIFIER;
    }
    
    public void registerObserver(SystemObserver observer)
    {
        if (!observers.contains(observer))
        {
            observers.add(observer);
        }
    }
    
    public void notifyObservers(int type, Intent resultIntent)
    {
        for (SystemObserver observer : observers)
        {
            observer.onSystemStatusChanged(type, resultIntent);
        }
    }
}
