/*
 * Holds three public int counts, each zero until assigned.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.event;

public class MessageNotifyEvent {

    public int assistNum;
    public int commentNum;
    public int audutNum;

    public MessageNotifyEvent() {
    }
}
