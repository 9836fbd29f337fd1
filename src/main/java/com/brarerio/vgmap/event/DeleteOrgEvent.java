/*
 * Carries rbiid as an int here, unlike the String form in OrgClaimEvent.
 */
package com.brarerio.vgmap.event;

//删除机构
public class DeleteOrgEvent {
    public int rbiid;

    public DeleteOrgEvent(int rbiid){
        this.rbiid = rbiid;
    }
}
