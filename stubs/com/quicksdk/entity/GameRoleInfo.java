/*
 * Stand-in for QuickSDK's role entity (the real SDK is not served here): holds the role fields
 * that the game reports; toString lists them for the stand-ins' logs.
 */
package com.quicksdk.entity;

public class GameRoleInfo {
    private String serverID, serverName, gameRoleName, gameRoleID, gameUserLevel, vipLevel, gameBalance,
            partyName, roleCreateTime, partyId, gameRolePower, partyRoleId, partyRoleName, professionId,
            profession, friendlist, gameRoleGender;

    public void setServerID(String v) { serverID = v; }
    public void setServerName(String v) { serverName = v; }
    public void setGameRoleName(String v) { gameRoleName = v; }
    public void setGameRoleID(String v) { gameRoleID = v; }
    public void setGameUserLevel(String v) { gameUserLevel = v; }
    public void setVipLevel(String v) { vipLevel = v; }
    public void setGameBalance(String v) { gameBalance = v; }
    public void setPartyName(String v) { partyName = v; }
    public void setRoleCreateTime(String v) { roleCreateTime = v; }
    public void setPartyId(String v) { partyId = v; }
    public void setGameRolePower(String v) { gameRolePower = v; }
    public void setPartyRoleId(String v) { partyRoleId = v; }
    public void setPartyRoleName(String v) { partyRoleName = v; }
    public void setProfessionId(String v) { professionId = v; }
    public void setProfession(String v) { profession = v; }
    public void setFriendlist(String v) { friendlist = v; }
    public void setGameRoleGender(String v) { gameRoleGender = v; }

    @Override
    public String toString() {
        return "serverID=" + serverID + " serverName=" + serverName + " gameRoleName=" + gameRoleName
                + " gameRoleID=" + gameRoleID + " gameUserLevel=" + gameUserLevel + " vipLevel=" + vipLevel
                + " gameBalance=" + gameBalance + " partyName=" + partyName + " roleCreateTime=" + roleCreateTime
                + " partyId=" + partyId + " gameRolePower=" + gameRolePower + " partyRoleId=" + partyRoleId
                + " partyRoleName=" + partyRoleName + " professionId=" + professionId + " profession=" + profession
                + " friendlist=" + friendlist + " gameRoleGender=" + gameRoleGender;
    }
}
