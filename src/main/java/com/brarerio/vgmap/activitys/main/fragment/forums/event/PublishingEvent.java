/*
 * Wraps one boolean publishing flag in an event object, set by the constructor.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.event;

/**
 * 是否正在发布的事件
 */
public class PublishingEvent {
    public PublishingEvent(boolean isPublishing){
        this.isPublishing = isPublishing;
    }

    public boolean isPublishing;
}
