/*
 * Bus event carrying an org id. VisitorInfoRecordFragment reloads its list when it receives one.
 */
package com.brarerio.vgmap.activitys.visitor_records.event;

public class VisitorOrgidEvent {
    public String orgid;

    public VisitorOrgidEvent(String orgId) {
        orgid = orgId;
    }

    public String getOrgid() {
        return orgid;
    }
}
