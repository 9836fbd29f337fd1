/*
 * Holds a member type label and its count, as shown by GrayTextViewHolder.
 */
package com.netease.nim.uikit.business.team.model;

public class MemberTypeAndCountBean {

    public String type;

    public int count;

    public MemberTypeAndCountBean(String type, int count) {
        this.type = type;
        this.count = count;
    }
}
