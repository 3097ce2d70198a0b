/*
 * A mutable bag of performance figures that a game fills through setters and hands to
 * updateGameInfo. Each field starts at its unset mark, so only what the game sets gets reported.
 */
package com.huawei.hms.support.api.game;

/**
 * What a game reports through updateGameInfo. -1 (-1.0F for fps, null for the strings) means unset:
 * updateGameInfo leaves the optional fields out while unset and refuses the GameInfo when a required
 * one is unset.
 */
public class GameInfo
{
    /**
     * Because -1 is the unset mark, a real value of -1 can't be reported. Setting -1 on a field
     * makes it unset again.
     */
    private int sceneId = -1;
    
    private int level = -1;
    
    /**
     * fps is the only float, so a rate such as 59.5 keeps its fraction. Its unset mark is -1.0F.
     */
    private float fps = -1.0F;
    
    private int objectCount = -1;
    
    private int effect = -1;
    
    private int safePowerMode = -1;
    
    private int latency = -1;
    
    private int loading = -1;
    
    /**
     * serverIp, thread1 and thread1Id are strings, and null is their unset mark.
     */
    private String serverIp;
    
    /**
     * tFps is an int, unlike fps. Its accessors are named gettFps and settFps, so callers must use
     * those exact names.
     */
    private int tFps = -1;
    
    private int resolution = -1;
    
    /**
     * qualtiy keeps that spelling in getQualtiy and setQualtiy, and callers must use those names.
     */
    private int qualtiy = -1;
    
    private int peopleNum = -1;
    
    private String thread1;
    
    private String thread1Id;
    
    private int battle = -1;
    
    public int getSceneId()
    {
        return sceneId;
    }
    
    /**
     * Setters store any value as given, with no range check. A negative value other than -1
     * therefore goes through to updateGameInfo as a real value.
     */
    public void setSceneId(int sceneId)
    {
        this.sceneId = sceneId;
    }
    
    public int getLevel()
    {
        return level;
    }
    
    public void setLevel(int level)
    {
        this.level = level;
    }
    
    public float getFps()
    {
        return fps;
    }
    
    public void setFps(float fps)
    {
        this.fps = fps;
    }
    
    public int getObjectCount()
    {
        return objectCount;
    }
    
    public void setObjectCount(int objectCount)
    {
        this.objectCount = objectCount;
    }
    
    public int getEffect()
    {
        return effect;
    }
    
    public void setEffect(int effect)
    {
        this.effect = effect;
    }
    
    public int getSafePowerMode()
    {
        return safePowerMode;
    }
    
    public void setSafePowerMode(int safePowerMode)
    {
        this.safePowerMode = safePowerMode;
    }
    
    public int getLatency()
    {
        return latency;
    }
    
    public void setLatency(int latency)
    {
        this.latency = latency;
    }
    
    public int getLoading()
    {
        return loading;
    }
    
    public void setLoading(int loading)
    {
        this.loading = loading;
    }
    
    public String getServerIp()
    {
        return serverIp;
    }
    
    public void setServerIp(String serverIp)
    {
        this.serverIp = serverIp;
    }
    
    public int gettFps()
    {
        return tFps;
    }
    
    public void settFps(int tFps)
    {
        this.tFps = tFps;
    }
    
    public int getResolution()
    {
        return resolution;
    }
    
    public void setResolution(int resolution)
    {
        this.resolution = resolution;
    }
    
    public int getQualtiy()
    {
        return qualtiy;
    }
    
    public void setQualtiy(int qualtiy)
    {
        this.qualtiy = qualtiy;
    }
    
    public int getPeopleNum()
    {
        return peopleNum;
    }
    
    public void setPeopleNum(int peopleNum)
    {
        this.peopleNum = peopleNum;
    }
    
    public String getThread1()
    {
        return thread1;
    }
    
    public void setThread1(String thread1)
    {
        this.thread1 = thread1;
    }
    
    public String getThread1Id()
    {
        return thread1Id;
    }
    
    public void setThread1Id(String thread1Id)
    {
        this.thread1Id = thread1Id;
    }
    
    public int getBattle()
    {
        return battle;
    }
    
    public void setBattle(int battle)
    {
        this.battle = battle;
    }
}
