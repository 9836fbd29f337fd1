/*
 * Holds message content together with msgid, startindex and length as ints, none of which is
 * checked here.
 */
package com.brarerio.vgmap.bean;

/**
 * 开屏消息
 */
public class MainTipBean {
    public String content;
    public int msgid;
    public int startindex;
    public int length;
}
