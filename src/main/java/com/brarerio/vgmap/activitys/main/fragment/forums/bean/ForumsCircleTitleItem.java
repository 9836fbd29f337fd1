/*
 * One circle entry in a list: id, logo, name and content count, all strings.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.bean;

public class ForumsCircleTitleItem {
    public String forumsId;//圈子id
    public String forumsLogo;//圈子头像
    public String forumsName;//圈子名称
    public String contentCount;//圈子内容
}
