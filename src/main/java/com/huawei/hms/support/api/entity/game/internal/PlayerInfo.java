/*
 * A write-only holder: it has setters and no getters. All five fields are strings, roleLevel
 * included, and each stays null until set.
 */
package com.huawei.hms.support.api.entity.game.internal;

import com.huawei.hms.core.aidl.IMessageEntity;

/**
 * The player's role, sent nested in AddPlayerInfoReq.
 */
public class PlayerInfo implements IMessageEntity
{
    /**
     * Nothing here requires playerId. It is sent as null when left unset.
     */
    private String playerId;
    
    private String roleLevel;
    
    private String roleName;
    
    private String societyName;
    
    private String zone;
    
    public void setPlayerId(String playerId)
    {
        this.playerId = playerId;
    }
    
    public void setRoleLevel(String roleLevel)
    {
        this.roleLevel = roleLevel;
    }
    
    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }
    
    public void setSocietyName(String societyName)
    {
        this.societyName = societyName;
    }
    
    public void setZone(String zone)
    {
        this.zone = zone;
    }
}
