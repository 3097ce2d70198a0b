/*
 * A plain holder of four role strings. Each is null until its setter is called, and the setters
 * store any string unchecked.
 */
package com.huawei.hms.support.api.entity.game;

/**
 * The player's role that a game saves through savePlayerInfo.
 */
public class GamePlayerInfo
{
    /**
     * rank is free text, not a number, so any label can be passed.
     */
    private String rank;
    
    private String role;
    
    /**
     * sociaty is used as spelled, and its getter and setter follow that spelling.
     */
    private String sociaty;
    
    private String area;
    
    public String getRank()
    {
        return rank;
    }
    
    public void setRank(String rank)
    {
        this.rank = rank;
    }
    
    public String getRole()
    {
        return role;
    }
    
    public void setRole(String role)
    {
        this.role = role;
    }
    
    public String getSociaty()
    {
        return sociaty;
    }
    
    public void setSociaty(String sociaty)
    {
        this.sociaty = sociaty;
    }
    
    public String getArea()
    {
        return area;
    }
    
    public void setArea(String area)
    {
        this.area = area;
    }
}
