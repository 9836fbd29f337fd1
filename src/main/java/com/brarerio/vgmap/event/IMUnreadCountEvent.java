/*
 * Carries one int count, stored as given without any range check.
 */
package com.brarerio.vgmap.event;

/**
 * 环信未读消息数量event
 */

public class IMUnreadCountEvent {
    public int unReadCount;

    public IMUnreadCountEvent(int unReadCount){
        this.unReadCount = unReadCount;
    }
}
