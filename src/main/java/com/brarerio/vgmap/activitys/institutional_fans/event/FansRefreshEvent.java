/*
 * Carries an rbiid string for a fans refresh notification.
 */
package com.brarerio.vgmap.activitys.institutional_fans.event;

public class FansRefreshEvent {
    public String rbiid;
    public FansRefreshEvent(String rbiid){
        this.rbiid = rbiid;
    }
}
