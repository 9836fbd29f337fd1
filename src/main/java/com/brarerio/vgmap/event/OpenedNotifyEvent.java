/*
 * Carries one boolean, isOpened, fixed when the event is created.
 */
package com.brarerio.vgmap.event;

//启动推送

public class OpenedNotifyEvent {
    public boolean isOpened;

    public OpenedNotifyEvent(boolean isOpened){
        this.isOpened = isOpened;
    }
}
