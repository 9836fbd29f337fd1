/*
 * Bus event carrying an integer index.
 */
package com.brarerio.vgmap.activitys.visitor_records.event;

public class OrgIncreasrVisitEvent {
    public int index;

    public OrgIncreasrVisitEvent(int index) {
        this.index = index;
    }
}
