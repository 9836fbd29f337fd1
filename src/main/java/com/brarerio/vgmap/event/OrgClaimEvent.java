/*
 * rbiid is a String here; the no-arg constructor leaves it null.
 */
package com.brarerio.vgmap.event;

/**
 * 待认领机构
 */

public class OrgClaimEvent {
    public String rbiid;

    public OrgClaimEvent(){

    }
    public OrgClaimEvent(String rbiid){
        this.rbiid = rbiid;
    }
}
