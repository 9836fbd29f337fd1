package com.netease.nim.uikit.business.team.model;

/**
 * Stand-in for the UIKit's row of the team member list: a section header (MemberTypeAndCountBean)
 * or a member, with its view type.
 */
public class VgMapTeamMemberItem<T> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_MEMBER = 1;

    private final int type;
    private final T model;

    public VgMapTeamMemberItem(int type, T model) {
        this.type = type;
        this.model = model;
    }

    public int getType() {
        return type;
    }

    public T getModel() {
        return model;
    }
}
