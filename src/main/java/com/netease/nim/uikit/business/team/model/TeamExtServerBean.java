/*
 * Plain holder of team fields, such as a team type, organization name, address and logos; it has
 * no logic.
 */
package com.netease.nim.uikit.business.team.model;

public class TeamExtServerBean {

    public String teamType;
    public String name;
    public String address;
    public int iconColour;
    public String orgName;
    public String orgAddress;
    public String orgLogos;
    public int rbiid;
}
